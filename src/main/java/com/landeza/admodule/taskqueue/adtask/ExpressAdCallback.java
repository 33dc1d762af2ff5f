package com.landeza.admodule.taskqueue.adtask;

import com.landeza.admodule.ad.reward.RewardCallback;

/**
 * Ends the owning task when the ad reports that it has finished.
 */
class ExpressAdCallback implements RewardCallback {

    final ExpressAdTask  task;

    ExpressAdCallback(ExpressAdTask task) {
        this.task = task;
    }
    @Override
    public void onFinished() {
        task.taskDone();
    }
}
