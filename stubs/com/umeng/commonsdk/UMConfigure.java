package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for the Umeng SDK's configuration; it sends nothing. */
public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** Turns the SDK's log on or off. */
    public static void setLogEnabled(boolean enabled) {
    }

    /** Turns encryption of the sent data on or off. */
    public static void setEncryptEnabled(boolean enabled) {
    }
}
