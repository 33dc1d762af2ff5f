package com.landeza.admodule.taskqueue.adtask;

import android.util.Log;

import com.landeza.admodule.SequentialAdManager;
import com.landeza.admodule.ad.reward.AdLoader;
import com.landeza.admodule.taskqueue.TaskBase;

/**
 * Queue task that loads a reward ad through AdLoader. Finishing it asks SequentialAdManager for the next
 * ad.
 */
public class RewardAdTask extends TaskBase {
    private String tag = RewardAdTask.class.getSimpleName();
    String taskName;

    public RewardAdTask(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public void doTask() {
        super.doTask();
        Log.d(tag, "doTask: ");
        try {
            // Auto-play is set after load, which turns it off for videos a user starts; the video
            // itself starts later, on the main executor.
            RewardAdCallback callback = new RewardAdCallback(this);
            AdLoader.getInstance().load(callback);
            AdLoader.setAutoPlay(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishTask() {
        super.finishTask();
        Log.i("AdTask", "--finishTask-" + taskName);
        SequentialAdManager.getInstance().nextAd();
    }
}
