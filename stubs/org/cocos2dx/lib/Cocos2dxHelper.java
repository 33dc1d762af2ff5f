package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Cocos2d-x engine's helper; the stand-in has no GL thread, so the main thread serves. */
public class Cocos2dxHelper {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnGLThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
