package com.landeza.ui.activity;

import com.landeza.admodule.ad.interstitial.InterstitialCallback;

/**
 * ShareActivity's interstitial needs no reaction: enterApprentice already reported it (502).
 */
final class PreloadAdListener implements InterstitialCallback {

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
