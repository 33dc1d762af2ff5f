/*
 * Receives the outcome of one TT interstitial request started by loadInterstitial. The first
 * returned ad replaces cachedAd. When showOnLoad is set, the ad is rendered through
 * RenderListener, which shows it once rendering succeeds. A load error goes to the request's
 * callback and is reported with the SDK's code and message.
 */
package com.landeza.admodule.ad.interstitial;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.tracking.AdRecordReporter;

import java.util.List;

class LoadListener implements TTAdNative.NativeExpressAdListener {
    final InterstitialAdManager manager;
    final InterstitialCallback callback;
    final boolean showOnLoad;
    LoadListener(InterstitialAdManager manager, InterstitialCallback callback, boolean showOnLoad) {
        this.manager = manager;
        this.callback = callback;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void onError(int code, String msg) {
        Log.d(InterstitialAdManager.TAG, "插屏错误: " + msg + " " + code);
        callback.onFailed();
        AdRecordReporter.report(AdManager.getAppId(), AdManager.getAdKey(), String.valueOf(code), msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list reports onShown to this request's callback and leaves cachedAd
        // unchanged.
        if (ads == null || ads.size() == 0) {
            callback.onShown();
            return;
        }

        manager.cachedAd = ads.get(0);
        manager.cachedAd.setSlideIntervalTime(0);

        // With showOnLoad false, the ad stays in cachedAd until a later preload renders it.
        if (showOnLoad){
            Log.d(InterstitialAdManager.TAG, "loadTTInsert: 请求广告缓存" + showOnLoad);
            manager.cachedAd.setExpressInteractionListener(new RenderListener(this));
            manager.cachedAd.render();
        }
    }
}
