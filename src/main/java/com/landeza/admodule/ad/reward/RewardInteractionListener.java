/*
 * Listener set on each TT reward video when it loads. It keeps the shared playing flag and the
 * manager's loading flag in step with the video and reports its events.
 */
package com.landeza.admodule.ad.reward;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.ad.TtConfigStore;
import com.landeza.admodule.tracking.AdRecordReporter;

class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardLoadListener loadListener;
    RewardInteractionListener(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        AdLoader.setRewardVideoPlaying(true);
        AdRecordReporter.report(AdManager.getAppId(), 0, "90000", TtConfigStore.getInstance().getRewardVideoId(AdManager.getApplication()), "0");
        AdManager.getInstance().refreshAdData();
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose() {
        if (loadListener.manager.callback != null)
            loadListener.manager.callback.onFinished();
        // The reload uses isCache false, so it neither waits on nor sets loading, and the next
        // showRewardVideo can find an ad held.
        loadListener.manager.loadRewardVideo(loadListener.manager.callback, false);
        AdLoader.setRewardVideoPlaying(false);
        AdRecordReporter.report(AdManager.getAppId(), 0, "90001", TtConfigStore.getInstance().getRewardVideoId(AdManager.getApplication()), "0");
        // loading is also cleared on video error and skip, because it stays set after a playing
        // load until one of these handlers runs, and it refuses further playing loads while set.
        RewardVideoManager.setLoading(false);
    }

    @Override
    public void onVideoComplete() {
        AdRecordReporter.report(AdManager.getAppId(), 0, "90002", TtConfigStore.getInstance().getRewardVideoId(AdManager.getApplication()), "0");
    }

    @Override
    public void onVideoError() {
        RewardVideoManager.setLoading(false);
    }

    /**
     * 奖励校验回调
     * @param rewardVerify 奖励校验结果
     * @param rewardAmount 奖励金额
     * @param rewardName 奖励名称
     */
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
    }

    @Override
    public void onSkippedVideo() {
        RewardVideoManager.setLoading(false);
    }
}
