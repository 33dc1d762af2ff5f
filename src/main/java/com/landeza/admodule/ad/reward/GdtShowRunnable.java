/*
 * Main-executor task that load posts for company 1; it asks the GDT manager for a reward video
 * with isCache true and the caller's callback.
 */
package com.landeza.admodule.ad.reward;

import com.landeza.admodule.ad.GdtAdManager;

class GdtShowRunnable implements Runnable {
    final AdLoader manager;
    final RewardCallback callback;
    GdtShowRunnable(AdLoader manager, RewardCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        GdtAdManager.getInstance().loadReward(callback, true);
    }
}
