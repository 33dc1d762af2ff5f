/*
 * Shared Runnable that asks the interstitial ad manager to preload an ad, with a fresh listener
 * each run.
 */
package com.landeza.ui.activity;

import com.landeza.admodule.ad.interstitial.InterstitialAdManager;

final class AdPreloadTask implements Runnable {

    public static final AdPreloadTask instance;

    static {
        instance = new AdPreloadTask();
    }

    public final void run() {
        InterstitialAdManager.getInstance().preload(new PreloadAdListener());
    }

}
