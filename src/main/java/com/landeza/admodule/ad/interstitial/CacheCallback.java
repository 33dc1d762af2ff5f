/*
 * Interstitial callback that showOrCache passes to the GDT load; it keeps the manager and ignores
 * all three events.
 */
package com.landeza.admodule.ad.interstitial;

class CacheCallback implements InterstitialCallback {
    final InterstitialAdManager manager;
    CacheCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    public void onShown() {
    }

    public void onDismissed() {

    }

    @Override
    public void onFailed() {

    }
}
