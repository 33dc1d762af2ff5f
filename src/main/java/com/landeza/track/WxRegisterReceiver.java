/*
 * Re-registers WX_APP through the shared wxApi on each refresh broadcast. registerWx sets wxApi
 * before registering this receiver.
 */
package com.landeza.track;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到微信刷新广播后重新注册应用
 */
final class WxRegisterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WxApiHelper.wxApi.registerApp(WxApiHelper.WX_APP);
        com.orhanobut.logger.Logger.d("注册微信");
    }
}
