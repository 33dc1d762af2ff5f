/*
 * Main-executor task that showAd posts; it sets the playing flag first, then calls playAd with a
 * null config.
 */
package com.landeza.admodule.ad.reward;

class PlayRunnable implements Runnable {
    final KsRewardManager manager;
    PlayRunnable(KsRewardManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AdLoader.setRewardVideoPlaying(true);
        manager.playAd(null);
    }
}
