package com.landeza.admodule.taskqueue.adtask;

import com.landeza.admodule.ad.interstitial.InterstitialCallback;

/**
 * Ends the owning task when the interstitial fails or is dismissed.
 */
class ExpressAdCallback implements InterstitialCallback {

    final ExpressAdTask  task;

    ExpressAdCallback(ExpressAdTask task) {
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
