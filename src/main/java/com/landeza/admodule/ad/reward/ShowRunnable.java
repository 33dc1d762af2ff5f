/*
 * Main-executor task that load posts for any company but 1; it shows the held TT reward video, or
 * loads one that plays when cached.
 */
package com.landeza.admodule.ad.reward;

class ShowRunnable implements Runnable {
    final AdLoader manager;
    final RewardCallback callback;
    ShowRunnable(AdLoader manager, RewardCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        RewardVideoManager.getInstance().showRewardVideo(callback);
    }
}
