package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng's page-time analytics; it sends nothing. */
public class MobclickAgent {
    /** A page is paused. */
    public static void onPause(Context context) {
    }

    /** A page is resumed. */
    public static void onResume(Context context) {
    }
}
