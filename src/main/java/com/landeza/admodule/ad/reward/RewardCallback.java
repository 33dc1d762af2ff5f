package com.landeza.admodule.ad.reward;

/**
 * Called only from the close handlers, and only when the callback is non-null.
 */
public interface RewardCallback {
    /**
     * 广告播放结束回调
     */
    void onFinished();
}
