/*
 * Message payload pairing a task with the phase it signals.
 */
package com.landeza.admodule.taskqueue;

import java.lang.ref.WeakReference;

public class TaskItem {
    /**
     * Weak, so a pending message does not keep the task alive; getTask returns null once it is
     * collected.
     */
    private WeakReference<Task> taskRef;
    // 0  开始时间 / 执行时间  1 结束时间 / 取消时间
    int state;

    public Task getTask() {
          return  taskRef.get();
    }

    public void setTask(Task task) {
         taskRef = new WeakReference<>(task);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
