/*
 * Relays interstitial outcomes to an AdLoadTask. A failure or a dismissal ends the task through
 * taskDone, while a shown ad leaves it running.
 */
package com.landeza.admodule.taskqueue.adtask;

import com.landeza.admodule.ad.interstitial.InterstitialCallback;

/**
 * Both end states call the same taskDone, so the task cannot tell a failed ad from a dismissed
 * one.
 */
class AdLoadCallback implements InterstitialCallback {
    final AdLoadTask  task;

    AdLoadCallback(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onFailed() {
        task.taskDone();
    }

    @Override
    public void onDismissed() {
        task.taskDone();
    }



}
