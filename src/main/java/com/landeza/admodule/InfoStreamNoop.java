/*
 * Info-stream callback that ignores both render and load-failure events; startAdModules passes it
 * to preloadAd.
 */
package com.landeza.admodule;

import com.landeza.admodule.ad.infostream.InfoStreamCallback;

class InfoStreamNoop implements InfoStreamCallback {

    final AdManager adManager;

    InfoStreamNoop(AdManager adManager) {
        this.adManager = adManager;
     }

    @Override
    public void onAdRendered() {

    }

    @Override
    public void onAdLoadFailed() {

    }
}
