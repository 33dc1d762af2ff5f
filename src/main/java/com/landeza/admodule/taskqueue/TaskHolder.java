package com.landeza.admodule.taskqueue;

public class TaskHolder {
    private static Task currentTask ;

    public static void setCurrentTask(Task task) {
        currentTask = task;
    }

    public static void  clearCurrentTask() {
        currentTask = null;
    }

    // Ends the recorded task, whose start message was dropped, so that the runner goes on.
    public static void releaseCurrentTask() {
        if (currentTask instanceof TaskBase) {
            ((TaskBase) currentTask).taskDone();
        }
        currentTask = null;
    }

}
