package com.umeng.commonsdk.statistics.a;

import android.content.Context;

/** Stand-in for Umeng's device id tracker; this stand-in tracks no ids. */
public class i {
    private static final i instance = new i();

    public static i a(Context context) {
        return instance;
    }

    /** Whether changed ids wait to be sent at once. */
    public boolean a() {
        return false;
    }
}
