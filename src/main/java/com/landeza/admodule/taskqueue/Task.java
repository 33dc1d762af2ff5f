package com.landeza.admodule.taskqueue;

public interface Task extends Comparable<Task> {

    // 任务的唯一标识
    int getId();
    //设定优先级
    Task withPriority(TaskPriority priority);

    // 获得优先级
    TaskPriority getPriority();
    // 任务开始
    void onBegin();
    // 任务的执行
     void await() throws  Exception;
    // 取消任务
    void onCancel();
    // 任务结束
    void onEnd();

    // 获得任务之间的睡眠时长
    int getSleepDuration();

    // 获得任务开始执行前的延迟
    int getDelay();
    // 任务的状态被记录

    void setState(int code);
}
