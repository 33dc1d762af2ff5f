/*
 * Events an interstitial load reports back: shown, failed, and dismissed.
 */
package com.landeza.admodule.ad.interstitial;

public interface InterstitialCallback {

    void onShown();

    void onFailed();

    void onDismissed();
}
