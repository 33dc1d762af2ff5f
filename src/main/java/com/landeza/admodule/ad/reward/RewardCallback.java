package com.landeza.admodule.ad.reward;

/**
 * Called from the close handlers, and when a video the ad queue plays fails to load; only when the
 * callback is non-null.
 */
public interface RewardCallback {
    /**
     * 广告播放结束回调
     */
    void onFinished();
}
