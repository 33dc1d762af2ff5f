/*
 * Runnable that shows the interstitial already held in the manager's mIAD, then tells the
 * manager's callback, then reports the show with the banner placement.
 */
package com.landeza.admodule.ad;

import android.util.Log;

import com.landeza.admodule.AdManager;
import com.landeza.admodule.tracking.AdRecordReporter;

/**
 * 展示已缓存的插屏广告
 */
class ShowCachedInterstitialTask implements Runnable {
    final GdtAdManager manager;

    ShowCachedInterstitialTask(GdtAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Assumes mIAD and callback are both set before this task runs.
        Log.d("GDTUtils", "run: 广点通插屏使用缓存");
        manager.mIAD.show();
        manager.callback.onShown();
        // Uses the same report arguments as ShowOnReceiveTask, so both show paths report the same
        // event.
        AdRecordReporter.report(AdManager.getAppId(),
                0,
                "90120",
                AdManager.getBannerPlacement(),
                "3");
    }
}
