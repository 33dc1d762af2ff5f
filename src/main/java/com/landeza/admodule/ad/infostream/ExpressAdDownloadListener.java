/*
 * Receives the Pangle SDK's download callbacks for an express ad. It writes failure, finish and
 * install events to the debug log under InfoStreamManager's logTag. Idle, active and paused
 * updates are ignored.
 */
package com.landeza.admodule.ad.infostream;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download progress of a download-type express ad (the SDK shows the download itself); logged.
 */
class ExpressAdDownloadListener implements TTAppDownloadListener {
    /**
     * Read only for its logTag.
     */
    final InfoStreamManager outer;

    ExpressAdDownloadListener(InfoStreamManager outer) {
        this.outer = outer;
    }

    @Override
    public void onIdle() {
    }

    /**
     * Left empty, so progress is never logged.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    /**
     * Only the app name is logged; the byte counts and file name are dropped.
     */
    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(outer.logTag, "onDownloadFailed: " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d(outer.logTag, "onDownloadFinished: " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d(outer.logTag, "onInstalled: " + appName);
    }
}
