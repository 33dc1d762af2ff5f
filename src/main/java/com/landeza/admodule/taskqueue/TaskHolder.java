package com.landeza.admodule.taskqueue;

public class TaskHolder {
    private static Task currentTask ;

    public static void setCurrentTask(Task task) {
        currentTask = task;
    }

    public static void  clearCurrentTask() {
        currentTask = null;
    }

}
