package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng's page-time analytics; it sends nothing. */
public class MobclickAgent {
    /** A page is paused. */
    public static void a(Context context) {
    }

    /** A page is resumed. */
    public static void b(Context context) {
    }
}
