package com.landeza.admodule.taskqueue;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * The shared queue of tasks waiting to be shown, taken in Task order (priority first).
 */
public class TaskQueue extends PriorityBlockingQueue<Task> {
    private static final TaskQueue instance = new TaskQueue();

    public static TaskQueue getInstance() {
        return instance;
    }
}
