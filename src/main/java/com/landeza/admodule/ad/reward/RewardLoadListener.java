package com.landeza.admodule.ad.reward;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.tracking.AdRecordReporter;

/**
 * Load listener for TT reward videos. showOnLoad holds the loader's isCache flag, so true means play
 * the ad once it is cached.
 */
class RewardLoadListener implements TTAdNative.RewardVideoAdListener {
    final RewardVideoManager manager;
    final boolean showOnLoad;
    RewardLoadListener(RewardVideoManager manager, boolean showOnLoad) {
        this.manager = manager;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void onError(int code, String msg) {
        RewardCallback current = manager.callback;
        // Clears loading so a later show is not blocked. A video the ad queue plays (auto-play)
        // that fails ends as finished, so its task moves the queue on; a user's callback is not told.
        RewardVideoManager.setLoading(false);
        if (showOnLoad && AdLoader.isAutoPlay() && current != null) current.onFinished();
        AdRecordReporter.report(AdManager.getAppId(), AdManager.getChannel(), String.valueOf(code), msg);
    }

    @Override
    public void onRewardVideoCached() {
        // Plays only when the load asked for it; otherwise the ad stays in cachedAd for
        // showRewardVideo. It is cleared after the show so it plays once.
        if (showOnLoad && RewardVideoManager.cachedAd != null) {
            RewardVideoManager.cachedAd.showRewardVideoAd(AdManager.getCurrentActivity());
            RewardVideoManager.cachedAd = null;
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Replaces any earlier cached ad. Listeners are attached here, before any show can happen.
        RewardVideoManager.cachedAd = ad;
        RewardVideoManager.cachedAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
        RewardVideoManager.cachedAd.setDownloadListener(new RewardDownloadListener(this));
    }
}
