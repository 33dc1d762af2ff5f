/*
 * Plays one reward video as a queue step. doTask raises AdLoader's auto-play flag, then asks
 * RewardVideoManager to show the video with a FullscreenAdCallback that ends this task on
 * onFinished.
 */
package com.landeza.admodule.taskqueue.adtask;

import android.util.Log;

import com.landeza.admodule.SequentialAdManager;
import com.landeza.admodule.ad.reward.AdLoader;
import com.landeza.admodule.ad.reward.RewardVideoManager;
import com.landeza.admodule.taskqueue.TaskBase;

/**
 * Queue task that shows a reward video through RewardVideoManager. Finishing it asks SequentialAdManager
 * for the next ad.
 */
public class FullscreenAdTask extends TaskBase {
    private String tag = FullscreenAdTask.class.getSimpleName();
    String taskName;
    public FullscreenAdTask(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public void doTask() {
        super.doTask();
        Log.d(tag, "doTask: ");
        try {
            // Raised before the show request, in the same order as ExpressAdTask.
            AdLoader.setAutoPlay(true);
            FullscreenAdCallback callback = new FullscreenAdCallback(this);
            RewardVideoManager.getInstance().showRewardVideo(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void finishTask() {
        super.finishTask();
        // Uses the fixed "AdTask" tag shared by all the ad task types.
        Log.i("AdTask", "--finishTask-" + taskName);
        SequentialAdManager.getInstance().nextAd();
    }
}
