/*
 * Runs one interstitial preload as a queue step. doTask hands InterstitialAdManager an
 * AdLoadCallback bound to this task, and that callback's failure or dismissal ends the task.
 */
package com.landeza.admodule.taskqueue.adtask;

import android.util.Log;

import com.landeza.admodule.SequentialAdManager;
import com.landeza.admodule.ad.interstitial.InterstitialAdManager;
import com.landeza.admodule.taskqueue.TaskBase;

/**
 * Queue task that preloads an interstitial. Finishing it logs the task name and asks SequentialAdManager
 * for the next ad.
 */
public class AdLoadTask extends TaskBase {
    private String tag = AdLoadTask.class.getSimpleName();
    private String taskName ;
    public AdLoadTask(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public void doTask() {
        super.doTask();
        Log.d(tag, "doTask: ");
        // If preload throws, the exception is printed and swallowed, and doTask itself does
        // nothing to end the task.
        try {
            AdLoadCallback callback = new AdLoadCallback(this);
                InterstitialAdManager.getInstance().preload(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void finishTask() {
        super.finishTask();
        // Logs under the fixed tag "AdTask", which the other task types share, instead of this
        // class's tag field.
        Log.i("AdTask", "--finishTask-" + taskName);
        SequentialAdManager.getInstance().nextAd();
    }
}
