/*
 * Receives the Pangle SDK's download callbacks for a reward video ad. It logs failure, finish and
 * install under the fixed tag "RewardVideoManager", and ignores idle, active and paused updates.
 */
package com.landeza.admodule.ad.reward;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download progress of a download-type reward video ad (the SDK shows the download itself); logged.
 */
class RewardDownloadListener implements TTAppDownloadListener {
    final RewardLoadListener listener;

    RewardDownloadListener(RewardLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onIdle() {
    }

    /**
     * Progress updates arrive here but nothing is logged.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    /**
     * Logs only the app name, not the byte counts reached before the failure.
     */
    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("RewardVideoManager", "onDownloadFailed: " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("RewardVideoManager", "onDownloadFinished: " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d("RewardVideoManager", "onInstalled: " + appName);
    }
}
