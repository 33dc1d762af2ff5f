/*
 * Only a shown ad reaches StatsReporter; failures and dismissals are no-ops, so a failed load
 * reports nothing.
 */
package com.landeza.ui.widget

import com.landeza.admodule.ad.interstitial.InterstitialCallback
import com.landeza.track.StatsReporter

/**
 * Counts each interstitial shown from StreamAdDialog (stat 502).
 */
class InterstitialCallbackImpl : InterstitialCallback {
    override fun onShown() = StatsReporter.reportStatEvent(502)

    override fun onFailed() {}

    override fun onDismissed() {}
}
