/*
 * Keeps one lazily built set of executors: a single-thread queue, a five-thread fixed pool, a
 * five-core scheduled pool, and one that posts to the main looper. Only the main-thread executor
 * has a getter here. Pool threads are named by their factory.
 */
package com.landeza.track;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPools {

    private static ThreadPools instance;
    private static Object lock = new Object();
    private final Executor singleExecutor;
    private final Executor fixedExecutor;
    private final Executor mainExecutor;
    private final ScheduledThreadPoolExecutor scheduledExecutor;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static ThreadPools getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ThreadPools();
                }
            }
        }
        return instance;
    }

    /**
     * Only the executors are created here; their worker threads start as tasks arrive.
     */
    private ThreadPools() {
        singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
        fixedExecutor = Executors.newFixedThreadPool(5, new NamedThreadFactory("fixed"));
        mainExecutor = new MainThreadExecutor();
        // AbortPolicy makes a rejected task, such as one submitted after shutdown, throw
        // RejectedExecutionException.
        scheduledExecutor = new ScheduledThreadPoolExecutor(5,
                new NamedThreadFactory("sc"),
                new ThreadPoolExecutor.AbortPolicy());
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    private static class MainThreadExecutor implements Executor {
        private Handler handler;

        MainThreadExecutor() {
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // Always queues the command on the UI thread, even when called from it, so it never
            // runs inline.
            handler.post(command);
        }
    }

    class NamedThreadFactory implements ThreadFactory {
        private final String namePrefix;
        private int threadCount = 0;

        NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // Each factory counts separately, so every pool numbers from 1. For example, the third
            // fixed-pool thread is "fixed-3-Thread".
            threadCount++;
            return new Thread(r, namePrefix + "-" + threadCount + "-" + "Thread");
        }
    }

}
