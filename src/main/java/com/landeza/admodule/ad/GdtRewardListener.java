/*
 * Listens to one reward-video load and drives GdtAdManager through it. A load first sets
 * mAdLoaded, then caching sets mHasCached and may show the ad. Showing marks the video as playing
 * and reports the show. Closing or an error clears both flags and starts the next load at once, so
 * the manager keeps trying to hold a ready ad.
 */
package com.landeza.admodule.ad;

import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.ad.reward.AdLoader;
import com.landeza.admodule.ad.reward.RewardCallback;
import com.landeza.admodule.tracking.AdRecordReporter;

/**
 * Bridges reward-video events to GdtAdManager, keeping its mAdLoaded and mHasCached flags in
 * step with the ad's state and starting a new load after every close or error.
 */
class GdtRewardListener implements RewardVideoADListener {
    final RewardCallback callback;
    final String adPosition;
    final boolean showWhenCached;
    final GdtAdManager manager;

    GdtRewardListener(GdtAdManager manager, boolean showWhenCached, String adPosition, RewardCallback callback) {
        this.manager = manager;
        this.showWhenCached = showWhenCached;
        this.adPosition = adPosition;
        this.callback = callback;
    }

    @Override
    public void onVideoCached() {
        manager.mHasCached = true;
        Log.d("GDTUtils", "loadGDTReward: 广点通激励视频缓存完毕");
        // showWhenCached is fixed per load, so a preload made with false stays cached until the
        // manager's showReward is called elsewhere.
        if (showWhenCached) {
            manager.showReward();
        }
    }

    @Override
    public void onADClose() {
        // The manager's own rewardCallback is told first, before its flags are reset for the next
        // load.
        manager.rewardCallback.onFinished();
        manager.mHasCached = false;
        manager.mAdLoaded = false;
        // The follow-up load passes false, so the next ad is only cached and not shown
        // automatically.
        manager.loadReward(callback, false);
        AdLoader.setRewardVideoPlaying(false);
        GdtAdManager.setLoading(false);
        AdRecordReporter.report(AdManager.getAppId(),
                0,
                "90101",
                adPosition,
                "0");
    }

    @Override
    public void onADShow() {
        AdLoader.setRewardVideoPlaying(true);
        AdManager.getInstance().refreshAdData();
        AdRecordReporter.report(AdManager.getAppId(),
                0,
                "90100",
                adPosition,
                "0");
    }

    @Override
    public void onError(AdError adError) {
        GdtAdManager.setLoading(false);
        AdRecordReporter.report(AdManager.getAppId(),
                AdManager.getChannel(),
                String.valueOf(adError.getErrorCode()),
                adError.getErrorMsg());
        // Both flags and mRewardAD are cleared before the retry, so the retried load starts with
        // no leftover state.
        manager.mAdLoaded = false;
        manager.mHasCached = false;
        manager.mRewardAD = null;
        // The retry keeps the same showWhenCached, so a load meant to play on cache still plays if
        // the retry succeeds.
        manager.loadReward(manager.rewardCallback, showWhenCached);
    }

    @Override
    public void onADLoad() {
        manager.mAdLoaded = true;
        Log.d("GDTUtils", "loadGDTReward: 广点通激励视频缓存标记`2");
    }

    @Override
    public void onADClick() {
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onVideoComplete() {
    }
}
