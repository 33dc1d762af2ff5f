package com.umeng.commonsdk.framework;

import android.content.Context;

/** Stand-in for Umeng's framework helper. */
public class a {
    /** A value of the online config, or the default. */
    public static String a(Context context, String key, String defaultValue) {
        return com.umeng.commonsdk.statistics.b.b.a(context).b().a(key, defaultValue);
    }
}
