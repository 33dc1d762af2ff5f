package com.landeza.admodule.ad;

import com.landeza.admodule.ad.infostream.InfoStreamCallback;

/**
 * Both callbacks are empty, so the fallback's outcome is not acted on.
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
