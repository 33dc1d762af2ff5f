package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle (TT) ad SDK's entry, which no registry serves. */
public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    /** A test sets this to make the next TT ad load answer "no ad"; off by default. */
    public static boolean noAd;

    public static TTAdManager init(Context context, TTAdConfig config) {
        return manager;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
