/*
 * Background loop that feeds tasks to the main-thread handler one at a time. For each task taken,
 * it records the task as current and posts a start message. It then waits on this thread and posts
 * an end message, so the next task is taken only after the current wait ends.
 */
package com.landeza.admodule.taskqueue;

import android.os.Message;
import android.util.Log;

import java.util.concurrent.TimeUnit;

class TaskRunnable implements  Runnable{

    final ShowTaskExecutor owner;


    TaskRunnable(ShowTaskExecutor owner) {
        this.owner =  owner;
    }

    @Override
    public void run() {

        try {
            // 获得队列中的第一个对象
            Task task = null;

            Log.d("ShowTaskExecutor", "run: 开始活动"+owner.running);
            while (owner.running) {

                task = owner.taskQueue.take();

                if (task != null) {

                    TaskItem taskItem = new TaskItem();
                    taskItem.setTask(task);
                    taskItem.setState(0);
                    TaskHolder.setCurrentTask(task);
                    // 等待一些时间开始执行
                    if (task.getDelay() != 0) {

                        Message msg = owner.handler.obtainMessage();
                        msg.obj = taskItem;
                        msg.what = 0;
                        owner.handler.sendMessageDelayed(msg,task.getDelay());
                    } else {
                        owner.handler.obtainMessage(0, taskItem).sendToTarget();
                    }

                    // 睡觉
                    if (task.getSleepDuration() != 0) {
                        Log.d("ShowTaskExecutor", "run: sleep duration time"+task.getSleepDuration() );
                        TimeUnit.MILLISECONDS.sleep(task.getSleepDuration());
                    } else {

                        Log.d("ShowTaskExecutor", "run: 任务阻塞" );
                        // With no sleep duration, the task itself decides how long the loop
                        // blocks.
                        task.await();
                    }
                    TaskItem cancelItem = new TaskItem();
                    cancelItem.setTask(task);
                    cancelItem.setState(1);
                    // 发送取消通知
                    owner.handler.obtainMessage(1, cancelItem).sendToTarget();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loop has ended: the next enqueue starts another.
        owner.running = false;
    }
}
