/*
 * Application entry point that keeps a static reference to itself and, on creation, starts the
 * app's third-party SDKs in one fixed sequence: logging, Umeng analytics, WeChat registration,
 * activity lifecycle callbacks, the two ad networks through AdManager, TalkingData with a
 * per-device account, and finally AppLog.
 */
package com.landeza.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.orhanobut.logger.Logger;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.commonsdk.UMConfigure;
import com.landeza.admodule.AdManager;
import com.landeza.track.DeviceUtils;
import com.landeza.track.WxApiHelper;

import java.util.HashMap;

public class MyApplication extends Application {

  private static MyApplication instance;

  /**
   * Returns null until onCreate has run, so code that runs before the application is created sees
   * no instance; getContext has the same limit.
   */
  public static MyApplication getInstance() {
    return instance;
  }

  public static Context getContext() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    MultiDex.install(this);
    // Assigned before initSdks, so code reached during SDK setup can already use getInstance and
    // getContext.
    instance = this;
    initSdks();
  }

  private void initSdks() {
    Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
    UMConfigure
        .init(this, "YOUR_UMENG_APPKEY", "Umeng", 1, null);
    UMConfigure.setLogEnabled(true);
    UMConfigure.setEncryptEnabled(true);

    WxApiHelper.registerWx(this);

    registerActivityCallbacks();
    AdManager.getInstance().init(this, "210003",
        "YOUR_AD_APP_ID", "YOUR_AD_SLOT_ID_1",
        "YOUR_AD_SLOT_ID_2", "YOUR_AD_SLOT_ID_3",
        "", "YOUR_AD_SLOT_ID_4", "");
    AdManager.getInstance().initGdt(this, "210003",
        "YOUR_GDT_APP_ID", "YOUR_GDT_SLOT_ID_1", "",
        "","YOUR_GDT_SLOT_ID_2","");
    TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", "pcSix");
    // Runs after TalkingDataGA.init; the account id is derived by DeviceUtils from this context.
    TDGAAccount.setAccount(DeviceUtils.getAccountId(this));
    InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID",
        "pcSix");
    config.setUriConfig(0);
    AppLog.setEnableLog(false);
    HashMap<String, Object> map = new HashMap<>();
    map.put("test", true);
    AppLog.setHeaderInfo(map);
    config.setEnablePlay(true);
    // The InitConfig settings and the header map are all applied before this call, because
    // AppLog.init receives the finished config.
    AppLog.init(this, config);
  }

  private void registerActivityCallbacks() {
    registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
  }
}
