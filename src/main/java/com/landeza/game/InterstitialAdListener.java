/*
 * Listens to an interstitial loaded by InterstitialAdTask. Only a shown ad has an effect,
 * reporting stat event 502; nothing is sent to the game.
 */
package com.landeza.game;

import com.landeza.admodule.ad.interstitial.InterstitialCallback;
import com.landeza.track.StatsReporter;

class InterstitialAdListener implements InterstitialCallback {
    InterstitialAdListener(InterstitialAdTask task) {
        this.task = task;
    }

    final InterstitialAdTask task;

    @Override
    public void onShown() {
        StatsReporter.instance.reportStatEvent(502);
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onFailed() {

    }
}
