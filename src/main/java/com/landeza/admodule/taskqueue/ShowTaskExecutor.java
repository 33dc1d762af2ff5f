/*
 * Runs queued tasks on a background loop and reports each start and end on the main thread.
 * scheduleLoop hands a TaskRunnable to the shared AsyncTask pool, and MessageHandler turns that
 * runnable's messages into onBegin and onCancel calls.
 */
package com.landeza.admodule.taskqueue;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class ShowTaskExecutor {

    private final String TAG =  "ShowTaskExecutor";
    TaskQueue taskQueue;
    boolean running = true;
    MessageHandler handler;

    public ShowTaskExecutor(TaskQueue list) {

        this.taskQueue = list;
        handler = new MessageHandler();
    }

    public void scheduleLoop() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new TaskRunnable(this));
    }


    /**
     * Each call submits another loop runnable, whether or not one is already running.
     */
    public synchronized void resume() {

        Log.d(TAG, "startRunning: 重新启动");
        running = true;
        scheduleLoop();
    }

    public boolean isRunning() {
        return running;
    }


    // 清空队列并移除待处理的消息
    public void clearTasks() {

        taskQueue.clear();
        Log.d(TAG, "clearDoingTask: 现在的情况  队列大小"+taskQueue.size());
        // Drops pending start and end messages alike, so tasks posted but not yet begun never get
        // onBegin.
        handler.removeCallbacksAndMessages(null);
        TaskHolder.releaseCurrentTask();
    }

   static class MessageHandler extends  Handler {

       MessageHandler() {
           // Bound to the main looper, so onBegin and onCancel always run on the UI thread.
           super(Looper.getMainLooper());
       }

       @Override
       public void handleMessage(Message msg) {
           super.handleMessage(msg);
           // 当前的任务
          TaskItem  taskItem= (TaskItem) msg.obj;
          if (msg.what ==0 && taskItem.getState() == 0) {
              // 执行
              Task task = taskItem.getTask();
              // Clearing the holder first means a later clearTasks will not end a task that has
              // already begun.
              TaskHolder.clearCurrentTask();
              task.onBegin();
          }

           if (msg.what ==1 && taskItem.getState() == 1) {

               // 取消
               Task task = taskItem.getTask();
               task.onCancel();
           }
       }
   }

}
