/*
 * Static entry points for the game side: a WeChat login, ads and dialogs, screens, tracking codes,
 * and HTTP requests through ApiClient. Results return asynchronously. A Retrofit callback or ad
 * listener hands a string and one of the integer codes below to finishTaskCallBack, which queues a
 * CallbackEvaluator on the GL thread. Methods share state through SPUtils keys: deviceId is
 * written by getImei and read by straightLogin, USER_ID is written on login and read by upGold,
 * and the video_ad_num counter is checked by showAd.
 */
package com.landeza.game;

import android.content.Intent;
import android.os.Build;
import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.util.DeviceIds;
import com.landeza.app.MyApplication;
import com.landeza.data.IntPair;
import com.landeza.track.DeviceInfoUtils;
import com.landeza.track.DeviceMetrics;
import com.landeza.track.DeviceUtils;
import com.landeza.track.ErrorCodeReporter;
import com.landeza.track.LocationUtils;
import com.landeza.track.Md5Utils;
import com.landeza.track.StatsReporter;
import com.landeza.track.ThreadPools;
import com.landeza.track.ToastUtils;
import com.landeza.track.WxApiHelper;
import com.landeza.track.SignDateUtil;
import com.landeza.ui.activity.ShareActivity;

import java.net.URLEncoder;

import main.java.com.zhangyu.http.ApiClient;
import main.java.com.zhangyu.ui.activity.MyIncomeActivity;
import main.java.com.zhangyu.ui.activity.WithDrawInfoActivity;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.greenrobot.eventbus.EventBus;

public class GameCommunicateComp {
    public GameCommunicateComp() {
    }

    /**
     * Callback codes passed to finishTaskCallBack. Each must match a case in
     * CallbackEvaluator.run, which names the JS function called for it.
     */
    public static final int sessionId = 0;
    public static final int wxLoginCallBack = 1;
    public static final int watchAdCallBack = 2;
    public static final int goldAmountCallBack = 3;
    public static final int cookieValidCallBack = 4;
    public static final int showSplashAdCallBack = 5;
    public static final int showStreamAdCallBack = 6;
    public static final int videoPickMoneyOneCallBack = 7;
    public static final int videoPickMoneyTwoCallBack = 8;
    public static final int validUserCallBack = 9;
    public static final int videoPickCallBack = 10;


    /**
     * Returns at once. The JS call happens later on the GL thread, so callers on any thread can
     * use it.
     */
    public static void finishTaskCallBack(String data, int code) {
        System.out.println("data" + data + "type" + code);
        Cocos2dxHelper.runOnGLThread(new CallbackEvaluator(code, data));
    }

    public static void wxLogin(int type) {

        System.out.println(type);
        com.tencent.mm.opensdk.openapi.IWXAPI api = WxApiHelper.getWxApi();
        // Only type 0 starts a login; any other type just prints the value.
        if (type == 0) {
            // When WeChat is not installed, a toast is shown and no request is sent.
            if (!api.isWXAppInstalled()) {
                ToastUtils.showToast("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
            } else {
                com.tencent.mm.opensdk.modelmsg.SendAuth.Req req = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                req.transaction = "login";
                api.sendReq(req);
            }
        }
    }

    /**
     * Only carLevel is used: it is stored as CAR_HIGHEST_LEVEL before the income screen opens. id and
     * money are ignored.
     */
    public static void startActivity(int id, int money, int carLevel) {
        SPUtils.getInstance().put("CAR_HIGHEST_LEVEL", carLevel);
        Intent intent = new Intent(MyApplication.getContext(), MyIncomeActivity.class);
        // Starting an activity from the application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    /**
     * id 1 plays a rewarded video of the given type and id 2 an interstitial; other ids do
     * nothing. Both are posted to the current activity so the ad tasks run on the UI thread.
     */
    public static void showAd(int id, int type) {
        switch (id) {
            case 1:
                // VideoListener adds 1 per finished video and clearAdNum resets the counter. With
                // the counter at 30 or more, a toast replaces the ad.
                if (SPUtils.getInstance().getInt("video_ad_num") >= 30) {
                    ToastUtils.showToast("\u60a8\u89c2\u770b\u7684\u5e7f\u544a\u6b21\u6570\u8fc7\u591a,\u8bf7\u7b2c\u4e8c\u5929\u518d\u89c2\u770b");
                } else {
                    AdManager.getCurrentActivity().runOnUiThread(new VideoAdTask(type));
                }
                break;
            case 2:
                AdManager.getCurrentActivity().runOnUiThread(new InterstitialAdTask());
                break;
        }
    }

    public static void upGold(String amount, int withdrawType, String devId) {
        int userId = SPUtils.getInstance().getInt("USER_ID");
        // The same millisecond string feeds the signature and, parsed back to a long, the
        // timestamp argument, so the two always agree.
        String time = String.valueOf(System.currentTimeMillis());
        String sign = Md5Utils.md5(time + "WITHDRAW_SIGN_KEY");
        // amount + "" turns a null amount into "null". The response goes to
        // IgnoreResponseCallback, so the game hears nothing of the outcome.
        ApiClient.instance.submitWithdraw(userId, amount + "", withdrawType, devId, sign, Long.parseLong(time)).enqueue(new IgnoreResponseCallback());
    }

    public static void buryPoints(int id, String msg) {
        // Ids 15 to 17 carry msg to both reporters. For example, id 16 sends (16, msg), while id 4
        // sends just 4 and msg is dropped.
        if (id >= 15 && id <= 17) {
            ErrorCodeReporter.instance.reportErrorWithData(id, msg);
            StatsReporter.instance.reportStatEventWithData(id, msg);
        } else {
            ErrorCodeReporter.instance.reportErrorCode(id);
            StatsReporter.instance.reportStatEvent(id);
        }

    }

    public static void enterApprentice() {
        ErrorCodeReporter.instance.reportErrorCode(20005);
        StatsReporter.instance.reportStatEvent(502);
        Intent intent = new Intent(MyApplication.getContext(), ShareActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    public static void getUserCash() {

        // The balance comes back through UserCashCallback as goldAmountCallBack and is also stored
        // as MONEY_AMOUNT.
        ApiClient.instance.fetchHome().enqueue(new UserCashCallback());
    }

    public static void checkCookieValid() {

        String cookie = SPUtils.getInstance().getString("COOKIE");
        // The stored cookie is sent as is. The answer returns as cookieValidCallBack only when the
        // server replies 200.
        ApiClient.instance.checkCookie(cookie).enqueue(new CookieCheckCallback());

    }

    public static void straightLogin() {
        String locationString = LocationUtils.getLocationString(MyApplication.getContext());
        // Depends on getImei having stored deviceId; before that, the id in the signature and
        // userInfo is whatever SPUtils returns for a missing key.
        String deviceId = SPUtils.getInstance().getString("deviceId");
        // Login time is in seconds, unlike the milliseconds in upGold; the signature below uses
        // this exact string.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = Md5Utils.md5(deviceId + "||" + time + "|LOGIN_SIGN_KEY");
        // Pipe-separated profile with fixed positions. Empty fields appear as || pairs, the
        // channel field equals getChannel's value, and all device ids come last.
        String userInfo = deviceId + "|" + URLEncoder.encode("touxiang") + "||" + Build.MODEL + "|0|" + locationString + "|"
                + DeviceInfoUtils.getNetworkType(MyApplication.getContext()) + "|" + Build.VERSION.RELEASE + "|" + SignDateUtil.getSignDate(MyApplication.getContext()) + "|"
                + DeviceInfoUtils.getSimOperator(MyApplication.getContext()) + "|" + DeviceMetrics.getMetrics(MyApplication.getContext()) + "|" + DeviceInfoUtils.getScreenInfo(MyApplication.getContext()) +
                "|pcSix|" +
                DeviceIds.getAllIds();
        com.orhanobut.logger.Logger.d("userInfo: " + userInfo);
        // Base64.DEFAULT wraps the output with line breaks every 76 characters, and the server
        // receives it in that form.
        String userInfoBase64 = Base64.encodeToString(userInfo.getBytes(), Base64.DEFAULT);

        // LoginCallback stores the ids and balance and answers the game with wxLoginCallBack.
        ApiClient.instance.login(sign, userInfoBase64, 0, time, "", "").enqueue(new LoginCallback());
    }

    public static String getImei() {
        // Side effect: caches the id under deviceId for straightLogin.
        String deviceId = DeviceUtils.getDeviceId(AdManager.getCurrentActivity());
        SPUtils.getInstance().put("deviceId", deviceId);
        return deviceId;
    }

    public static void showOneDollarWithdrawDialog(final int userCarLevel, final int amountValue) {
        // Both requests are asynchronous, so the balance update and the dialog may complete in
        // either order. The level is stored before the dialog request is sent.
        getUserCash();
        SPUtils.getInstance().put("CAR_HIGHEST_LEVEL", userCarLevel);
        ApiClient.instance.checkPrentice().enqueue(new OneDollarWithdrawCallback(userCarLevel, amountValue));
    }

    public static void showVideoRewardDialogOne(int amountValue) {
        // Posted to the main executor because an Android dialog is built on the UI thread.
        ThreadPools.getInstance().getMainExecutor().execute(new VideoRewardDialogTask(amountValue));
    }

    public static void showVideoRewardDialogTwo(int amountValue) {
        // Posted as event 300 carrying the amount; the game screen (AppActivity) shows the dialog.
        EventBus.getDefault().post(new IntPair(300, amountValue));
    }

    public static void getValidUser() {
        // Same checkPrentice request as the withdraw dialog, but the result returns to the game as
        // validUserCallBack.
        ApiClient.instance.checkPrentice().enqueue(new ValidUserCallback());
    }

    public static void startWithDrawActivity(int moneyHave, int chanceTryTimes) {
        WithDrawInfoActivity.start(AdManager.getCurrentActivity(), moneyHave, chanceTryTimes);

    }

    public static void upDateCarLevel() {
        // CarLevelCallback drops the result, so this only sends the refresh.
        ApiClient.instance.refresh().enqueue(new CarLevelCallback());
    }

    /**
     * gameClientId is never used.
     */
    public static void showStreamAdDialog(String abilityPosition, int streamAdPosition, boolean reStart, int nowGameLevel, String gameClientId) {
        // Arguments are reordered: streamAdPosition becomes the task's type and abilityPosition
        // its amount.
        ThreadPools.getInstance().getMainExecutor().execute(new StreamAdDialogTask(streamAdPosition, abilityPosition, reStart,nowGameLevel));
    }

    public static void clearAdNum() {
        // Resets the counter that showAd checks against 30.
        SPUtils.getInstance().put("video_ad_num", 0);
    }

    public static String getChannel() {
        // Same channel literal that straightLogin writes into userInfo.
        return "pcSix";
    }
}
