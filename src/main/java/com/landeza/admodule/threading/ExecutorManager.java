/*
 * Lazily created, process-wide holder of shared executors: a single-thread pool, a five-thread
 * fixed pool, a main-thread executor and a five-thread scheduled pool. The fixed pool runs icon
 * loads and report tasks, and the main executor posts to the main looper. getInstance uses
 * double-checked locking on a static lock object. Only the fixed and main executors are exposed
 * through getters.
 */
package com.landeza.admodule.threading;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorManager {
    private final Executor singleExecutor =
            Executors.newSingleThreadExecutor(
                    new NamedThreadFactory("single"));
    private final Executor fixedExecutor =
            Executors.newFixedThreadPool(5,
                    new NamedThreadFactory("fixed"));
    private final Executor mainExecutor =
            new MainThreadExecutor();
    /**
     * With AbortPolicy, a rejected task makes the submitting call throw
     * RejectedExecutionException.
     */
    private final ScheduledThreadPoolExecutor scheduledExecutor =
            new ScheduledThreadPoolExecutor(5,
                    new NamedThreadFactory("sc"),
                    new ThreadPoolExecutor.AbortPolicy());


    private static ExecutorManager instance;
    private static Object lock = new Object();

    public static ExecutorManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        return instance;
    }

    private ExecutorManager() {

    }

    public Executor getFixedExecutor() {
        return fixedExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    /**
     * Numbers threads from 1 within each factory; for example, the first fixed-pool thread is
     * named fixed-1-Thread.
     */
    class NamedThreadFactory implements ThreadFactory {
        private final String namePrefix;
        private int threadCount = 0;

        NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            threadCount++;
            return new Thread(r, namePrefix + "-" + threadCount + "-Thread");
        }
    }


    private static class MainThreadExecutor implements Executor {

        /**
         * Bound to the main looper, so posted commands run on the main thread in posting order,
         * whatever thread posts them.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }

}
