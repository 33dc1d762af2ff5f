/*
 * Drives an interstitial that LoadListener just fetched with showOnLoad set. It shows cachedAd
 * once rendering succeeds and passes show and render-failure events to the original request's
 * callback. It reaches the manager and that callback through the LoadListener that created it.
 */
package com.landeza.admodule.ad.interstitial;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.tracking.AdRecordReporter;

class RenderListener implements TTNativeExpressAd.AdInteractionListener {
    final LoadListener loadListener;
    RenderListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.callback.onShown();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.d(InterstitialAdManager.TAG, "插屏错误: " + msg + " " + code);
        loadListener.callback.onFailed();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        //在渲染成功的回调时展示广告
        loadListener.manager.cachedAd.showInteractionExpressAd(AdManager.getCurrentActivity());
        AdRecordReporter.report(AdManager.getAppId(), 0,"90020", AdManager.getAdKey(), "3");
    }

    @Override
    public void onAdDismiss() {
        loadListener.callback.onDismissed();
        // Dropping the used ad first lets the store-only reload refill cachedAd for the next
        // preload.
        loadListener.manager.cachedAd = null;
        loadListener.manager.loadInterstitial(new ReloadCallback(this), false);
    }
}
