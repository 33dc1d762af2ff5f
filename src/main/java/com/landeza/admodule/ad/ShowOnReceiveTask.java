/*
 * Runnable posted after each interstitial receive that shows the ad only when its listener asked
 * for that.
 */
package com.landeza.admodule.ad;

import com.landeza.admodule.AdManager;
import com.landeza.admodule.tracking.AdRecordReporter;

/**
 * 当插屏广告缓存完成时展示
 * 1.判断此时是否需要展示
 * 2.展示并回调，在此上报
 */
class ShowOnReceiveTask implements Runnable {
    final InterstitialAdListener parent;

    ShowOnReceiveTask(InterstitialAdListener interstitialAdListener) {
        this.parent = interstitialAdListener;
    }

    @Override
    public void run() {
        // When showOnReceive is false the task does nothing, so the received ad stays in mIAD,
        // already marked cached by the listener.
        if (parent.showOnReceive) {
            parent.owner.mIAD.show();
            parent.owner.callback.onShown();
            AdRecordReporter.report(AdManager.getAppId(),
                    0,
                    "90120",
                    AdManager.getBannerPlacement(),
                    "3");
        }
    }
}
