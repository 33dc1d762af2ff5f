/*
 * Handles an interstitial that preload re-renders from cachedAd. A successful render shows the
 * held ad in the current activity and reports it. Dismissal swaps the used ad for a newly loaded
 * one.
 */
package com.landeza.admodule.ad.interstitial;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.tracking.AdRecordReporter;

/**
 * Render listener for the cache path. Shown, failed and dismissed events go to the callback given
 * here.
 */
class InteractionListener implements TTNativeExpressAd.AdInteractionListener {
    final InterstitialAdManager manager;
    final InterstitialCallback callback;
    InteractionListener(InterstitialAdManager manager, InterstitialCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
        callback.onShown();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.d(InterstitialAdManager.TAG, "插屏错误: " + msg + " " + code);
        callback.onFailed();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        manager.cachedAd.showInteractionExpressAd(AdManager.getCurrentActivity());
        AdRecordReporter.report(AdManager.getAppId(), 0, "90020", AdManager.getAdKey(), "3");
    }

    @Override
    public void onAdDismiss() {
        callback.onDismissed();
        // cachedAd is cleared before the reload, so the next load's result goes into an empty
        // slot. isCache false means that result is only stored, not rendered, until the next
        // preload.
        manager.cachedAd = null;
        manager.loadInterstitial(new DismissCallback(this), false);
    }
}
