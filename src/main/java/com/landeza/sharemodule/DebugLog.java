/*
 * Writes debug-level Logcat messages under one fixed tag while the static enabled flag, which
 * starts true, is set.
 */
package com.landeza.sharemodule;

import android.util.Log;

/**
 * APP 全局输出信息 log 工具类
 */
public class DebugLog {
    private static final String TAG = "q";
    private static boolean enabled = true;

    public static void log(String msg) {
        if (enabled)
            Log.d(TAG, msg);
    }
}
