package com.landeza.admodule;

import com.landeza.admodule.taskqueue.Task;
import com.landeza.admodule.taskqueue.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sequential ads one at a time: each ad task, when finished, calls nextAd, which
 * hands the next one to the TaskScheduler.
 */
public class SequentialAdManager {
    private static SequentialAdManager instance;
    private List<Task> sequence = new ArrayList<>();
    private int next;

    public static synchronized SequentialAdManager getInstance() {
        if (instance == null) {
            instance = new SequentialAdManager();
        }
        return instance;
    }

    /** Takes the ad tasks of a new ad list and shows them from the first. */
    public void setSequence(List<Task> tasks) {
        sequence = tasks;
        showSequentialAd(true);
    }

    /**
     * @param fromStart restart the sequence at its first ad
     */
    public void showSequentialAd(boolean fromStart) {
        if (fromStart) {
            next = 0;
        }
        nextAd();
    }

    public void nextAd() {
        if (next < sequence.size()) {
            TaskScheduler.getInstance().enqueue(sequence.get(next++));
        }
    }
}
