/*
 * Runs on the UI thread via showAd(2, type) and preloads an interstitial with a fresh listener.
 */
package com.landeza.game;

import com.landeza.admodule.ad.interstitial.InterstitialAdManager;

final class InterstitialAdTask implements Runnable {
    @Override
    public void run() {
        InterstitialAdManager.getInstance().preload(new InterstitialAdListener(this));
    }
}
