/*
 * Ends the owning FullscreenAdTask through taskDone once the reward video reports onFinished.
 */
package com.landeza.admodule.taskqueue.adtask;

import com.landeza.admodule.ad.reward.RewardCallback;

class FullscreenAdCallback implements RewardCallback {
    @Override
    public void onFinished() {
        task.taskDone();
    }

    final FullscreenAdTask task;

    FullscreenAdCallback(FullscreenAdTask task) {
        this.task = task;
    }
}
