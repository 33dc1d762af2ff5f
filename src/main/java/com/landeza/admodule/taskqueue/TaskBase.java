package com.landeza.admodule.taskqueue;

import java.util.concurrent.CountDownLatch;

/**
 * A queued task that runs doTask, blocks the queue until taskDone, then runs finishTask.
 * ShowTaskExecutor sends the start message to onBegin and the end message to onCancel.
 */
public class TaskBase implements Task {
    private static int count;
    private final int id = ++count;
    private TaskPriority priority = TaskPriority.DEFAULT;
    private int state;
    private int delay;
    private boolean begun;
    private CountDownLatch done = new CountDownLatch(1);

    public void doTask() {
    }

    public void finishTask() {
    }

    public void taskDone() {
        done.countDown();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public Task withPriority(TaskPriority priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public TaskPriority getPriority() {
        return priority;
    }

    @Override
    public void onBegin() {
        begun = true;
        doTask();
    }

    @Override
    public void await() throws Exception {
        done.await();
        done = new CountDownLatch(1);
    }

    // A task released before it began (its start dropped with the queue) showed nothing, so it
    // ends without finishTask and asks for no next ad.
    @Override
    public void onCancel() {
        if (begun) {
            begun = false;
            finishTask();
        }
    }

    @Override
    public void onEnd() {
    }

    @Override
    public int getSleepDuration() {
        return 0;
    }

    /** Sets the wait, in ms, before the task starts. */
    public TaskBase withDelay(int delay) {
        this.delay = delay;
        return this;
    }

    @Override
    public int getDelay() {
        return delay;
    }

    @Override
    public void setState(int code) {
        state = code;
    }

    // Higher priority first, then in the order the tasks were made.
    @Override
    public int compareTo(Task other) {
        int c = other.getPriority().compareTo(priority);
        return c != 0 ? c : id - other.getId();
    }
}
