/*
 * Callback renderAd passes to InfoStreamManager for a blank-titled ad; both methods are empty, so
 * that outcome is ignored.
 */
package com.landeza.admodule.ad;

import com.landeza.admodule.ad.infostream.InfoStreamCallback;

class InfoStreamListener implements InfoStreamCallback {
    final GdtAdManager manager;

    InfoStreamListener(final GdtAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdRendered() {

    }

    @Override
    public void onAdLoadFailed() {

    }
}
