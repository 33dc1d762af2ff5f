package com.landeza.ui.widget

import com.landeza.admodule.ad.infostream.InfoStreamCallback
import com.landeza.track.StatsReporter

/**
 * Counts each info-stream ad shown in StreamAdDialog (stat 508).
 */
class InfoStreamCallbackImpl : InfoStreamCallback {
    override fun onAdRendered() = StatsReporter.reportStatEvent(508)

    override fun onAdLoadFailed() {}
}
