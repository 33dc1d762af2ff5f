package com.umeng.commonsdk.statistics.b;

import android.content.Context;

/** Stand-in for Umeng's online config; this stand-in fetches none, so every key keeps its default. */
public class b {
    private static final b instance = new b();
    private final a config = new a();

    public static b a(Context context) {
        return instance;
    }

    public a b() {
        return config;
    }

    public static class a {
        public String a(String key, String defaultValue) {
            return defaultValue;
        }
    }
}
