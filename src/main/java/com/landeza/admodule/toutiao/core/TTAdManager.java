package com.landeza.admodule.toutiao.core;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.landeza.admodule.AdManager;

/**
 * Holds the Pangle (TT) SDK: init starts it with the app key AdManager was given, getInstance
 * hands out the SDK's ad manager.
 */
public class TTAdManager {
    public static void init(Application app) {
        TTAdSdk.init(app, new TTAdConfig.Builder().appId(AdManager.getAppKey()).build());
    }

    public static com.bytedance.sdk.openadsdk.TTAdManager getInstance() {
        return TTAdSdk.getAdManager();
    }
}
