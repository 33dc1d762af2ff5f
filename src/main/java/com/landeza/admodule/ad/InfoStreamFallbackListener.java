package com.landeza.admodule.ad;

import com.landeza.admodule.ad.infostream.InfoStreamCallback;

/**
 * The callback of a preload's fallback. Both callbacks are empty, so its outcome is not acted on.
 */
class InfoStreamFallbackListener implements InfoStreamCallback {
    final ExpressLoadListener listener;

    InfoStreamFallbackListener(final ExpressLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdRendered() {

    }

    @Override
    public void onAdLoadFailed() {

    }
}
