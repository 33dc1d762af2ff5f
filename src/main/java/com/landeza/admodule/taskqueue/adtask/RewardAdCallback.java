/*
 * Ends its RewardAdTask through taskDone when the reward ad reports onFinished.
 */
package com.landeza.admodule.taskqueue.adtask;

import com.landeza.admodule.ad.reward.RewardCallback;

class RewardAdCallback implements RewardCallback {

    final RewardAdTask task;

    RewardAdCallback(RewardAdTask task) {
        this.task = task;
    }

    @Override
    public void onFinished() {
        task.taskDone();
    }
}
