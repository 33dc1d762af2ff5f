/*
 * Runs one interstitial load as a queue step. doTask raises AdLoader's auto-play flag and then
 * gives GdtAdManager an ExpressAdCallback, whose failure or dismissal ends this task.
 */
package com.landeza.admodule.taskqueue.adtask;

import android.util.Log;

import com.landeza.admodule.SequentialAdManager;
import com.landeza.admodule.ad.GdtAdManager;
import com.landeza.admodule.ad.reward.AdLoader;
import com.landeza.admodule.taskqueue.TaskBase;

/**
 * Queue task that loads an interstitial through GdtAdManager. Finishing it asks SequentialAdManager for the
 * next ad.
 */
public class ExpressAdTask extends TaskBase {
    String taskName;
    private String tag = ExpressAdTask.class.getSimpleName();

    public ExpressAdTask(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public void doTask() {
        super.doTask();
        Log.d(tag, "doTask: ");
        try {
            // The flag is raised before the load is requested, unlike RewardAdTask, which sets it
            // after calling load.
            AdLoader.setAutoPlay(true);
            ExpressAdCallback callback = new ExpressAdCallback(this);
            GdtAdManager.getInstance().loadInterstitial(callback, true);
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
