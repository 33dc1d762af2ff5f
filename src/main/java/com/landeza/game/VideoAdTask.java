/*
 * Runs on the UI thread via showAd(1, type) and loads a rewarded video whose listener reads adType
 * back.
 */
package com.landeza.game;

import com.landeza.admodule.ad.reward.AdLoader;

final class VideoAdTask implements Runnable {
    VideoAdTask(int type) {
        this.adType = type;
    }

    final int adType;

    @Override
    public void run() {
         AdLoader.getInstance()
                .load(new VideoAdListener(this));

    }
}
