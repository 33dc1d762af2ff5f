/*
 * Callback for the reload that starts after a cached interstitial is dismissed; it keeps the
 * listener that started it and ignores every event.
 */
package com.landeza.admodule.ad.interstitial;

class DismissCallback implements InterstitialCallback {
    final InteractionListener listener;
    DismissCallback(InteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onDismissed() {

    }
}
