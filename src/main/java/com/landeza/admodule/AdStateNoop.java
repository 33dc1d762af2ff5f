/*
 * Interstitial callback whose shown, failed and dismissed handlers all do nothing; startAdModules
 * passes it to InterstitialAdManager.showOrCache.
 */
package com.landeza.admodule;

import com.landeza.admodule.ad.interstitial.InterstitialCallback;

class AdStateNoop implements InterstitialCallback {

    final AdManager adManager;

    AdStateNoop(AdManager adManager) {
        this.adManager = adManager;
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
