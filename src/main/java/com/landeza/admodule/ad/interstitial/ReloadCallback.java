/*
 * Callback for the reload that RenderListener starts after dismissal; it ignores all three events,
 * so that reload notifies no caller.
 */
package com.landeza.admodule.ad.interstitial;

class ReloadCallback implements InterstitialCallback {

    final RenderListener renderListener;
    ReloadCallback(RenderListener renderListener) {
        this.renderListener = renderListener;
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
