/*
 * Process-wide entry point owning the task queue and its executor. The lazy holder builds it on
 * the first getInstance call, and the constructor starts the loop at once.
 */
package com.landeza.admodule.taskqueue;

import android.util.Log;

public class TaskScheduler {
    private TaskQueue scheduleQueue;
    private ShowTaskExecutor executor;

    private final  String TAG = "TaskScheduler";

    private TaskScheduler() {
        scheduleQueue = TaskQueue.getInstance();
        init();
    }

    private void init() {
        executor = new ShowTaskExecutor(scheduleQueue);
        executor.scheduleLoop();
    }

    private static class InstanceHolder {
        private static final TaskScheduler INSTANCE = new TaskScheduler();
    }

    public static TaskScheduler getInstance() {
        return  InstanceHolder.INSTANCE;
    }

    public void enqueue(Task task) {

        // The loop stops after an exception, so adding a task restarts it first.
        if (!executor.isRunning()){
                executor.resume();
            }
        scheduleQueue.add(task);
        Log.d(TAG, "enqueue: 现在的情况2  队列大小"+scheduleQueue.size());
    }

    public void clearQueue() {
        executor.clearTasks();
    }

    // 重新启动
    public void resume() {
        // Starts another loop even if one is already running.
        executor.resume();
    }
}
