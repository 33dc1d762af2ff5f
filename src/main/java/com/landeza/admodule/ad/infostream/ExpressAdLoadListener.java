/*
 * Handles the result of one express ad request from loadExpressAd. On failure it clears the host
 * view, tells the callback and reports the code and message. On success it replaces the manager's
 * cachedAds and resets cacheIndex. In preload mode (showOnLoad false) it stops there. In show mode
 * it binds listeners to the first ad and renders it, and ExpressAdInteractionAdapter then reports
 * when rendering finishes.
 */
package com.landeza.admodule.ad.infostream;

import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.tracking.AdRecordReporter;

import java.util.List;

/**
 * Express信息流广告加载回调
 */
class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    private final InfoStreamManager outer; // 持有外部实例，访问成员字段
    private final InfoStreamCallback callback;
    /**
     * Mirrors the isShow argument of loadExpressAd.
     */
    private final boolean showOnLoad;
    private final ViewGroup container;

    ExpressAdLoadListener(InfoStreamManager outer, InfoStreamCallback callback, boolean showOnLoad, ViewGroup container) {
        this.outer = outer;
        this.callback = callback;
        this.showOnLoad = showOnLoad;
        this.container = container;
    }

    @Override
    public void onError(int code, String msg) {
        // hostView stays null until a show request has run, so a failed preload skips the
        // clearing.
        if (outer.hostView != null) {
            outer.hostView.removeAllViews();
        }
        callback.onAdLoadFailed();
        Log.d(outer.logTag, "onError: ad failed" + code + "  " + msg);
        AdRecordReporter.report(
                AdManager.getAppId(),
                AdManager.getTokenKey(),
                String.valueOf(code),
                msg
        );
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty result leaves the old cache in place and fires no callback.
        if (list == null || list.size() == 0) {
            Log.d(outer.logTag, "XXXXX loadExpressInfoStream: use  9");
            return;
        }

        if (!showOnLoad) {
            Log.d(outer.logTag, "XXXXX loadExpressInfoStream: use  11");
            outer.cachedAds = list;
            outer.cacheIndex = 0;
            Log.d(outer.logTag, "onNativeExpressAdLoad: TT模板信息流 缓存成功 缓存了大小 :" + list.size());
            return;
        }

        // Returning here happens before the cache assignment below, so the loaded list is dropped
        // and the old cache stays.
        if (container == null) {
            Log.d(outer.logTag, "XXXXX loadExpressInfoStream: use  10");
            return;
        }

        outer.cachedAds = list;
        outer.cacheIndex = 0;

        outer.bindAdListeners(outer.cachedAds.get(outer.cacheIndex));
        outer.cachedAds.get(outer.cacheIndex).render();
        Log.d(outer.logTag, "onNativeExpressAdLoad: TT模板信息流 缓存成功 缓存了大小 :" + list.size());
        // For example, with 3 ads, index 0 is rendered now and cacheIndex becomes 1, so the next
        // two show requests use the cache instead of loading.
        outer.cacheIndex++;
        Log.d(outer.logTag, "onAdShow: TT模板信息流 展示了 并加1");
    }
}
