package org.cocos2dx.lib;

import android.util.Log;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the Cocos2d-x engine's downloader: it downloads over OkHttp, at most
 * maxProcessingTasks at once, and logs progress and results where the engine would hand them to
 * the game.
 */
public class Cocos2dxDownloader {
    /** Per host: whether it answers range requests, so an interrupted download can resume. */
    public static final Map<String, Boolean> _resumingSupport = new ConcurrentHashMap<>();
    final OkHttpClient client;
    final String tempSuffix;
    private final int id;
    private final int maxTasks;
    private final Queue<s> queue = new LinkedList<>();
    private int running;

    private Cocos2dxDownloader(int id, int timeoutInSeconds, String tempSuffix, int maxTasks) {
        this.id = id;
        this.tempSuffix = tempSuffix;
        this.maxTasks = maxTasks;
        client = new OkHttpClient.Builder().connectTimeout(timeoutInSeconds, TimeUnit.SECONDS).build();
    }

    public static Cocos2dxDownloader createDownloader(int id, int timeoutInSeconds, String tempFileSuffix, int maxProcessingTasks) {
        return new Cocos2dxDownloader(id, timeoutInSeconds, tempFileSuffix, maxProcessingTasks);
    }

    /** Downloads url into path, or into memory when path is empty; header holds name, value pairs. */
    public static void createTask(Cocos2dxDownloader downloader, int id, String url, String path, String[] header) {
        synchronized (downloader) {
            downloader.queue.add(new s(downloader, id, url, path, header));
        }
        downloader.runNextTaskIfExists();
    }

    public synchronized void runNextTaskIfExists() {
        while (running < maxTasks && !queue.isEmpty()) {
            running++;
            queue.poll().run();
        }
    }

    public void onProgress(int id, long downloadBytes, long downloadNow, long downloadTotal) {
        Log.d("Cocos2dxDownloader", this.id + "/" + id + " progress " + downloadNow + "/" + downloadTotal);
    }

    public void onFinish(int id, int errCode, String errStr, byte[] data) {
        synchronized (this) {
            running--;
        }
        runNextTaskIfExists();
        Log.d("Cocos2dxDownloader", this.id + "/" + id + " finish " + errCode + " " + errStr + " " + (data == null ? "" : data.length + " bytes"));
    }
}
