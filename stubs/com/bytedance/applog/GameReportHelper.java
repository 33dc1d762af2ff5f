package com.bytedance.applog;

import android.util.Log;

/** Stand-in for AppLog's game events: it logs each event instead of sending it. */
public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.d("AppLog", "register " + method + " " + isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency, boolean isSuccess, int amount) {
        Log.d("AppLog", "purchase " + type + " " + name + " " + id + " " + num + " " + channel + " " + currency + " " + isSuccess + " " + amount);
    }
}
