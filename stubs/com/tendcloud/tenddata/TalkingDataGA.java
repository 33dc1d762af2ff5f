package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the TalkingData game analytics SDK, which no registry serves: it logs each event instead of sending it. */
public class TalkingDataGA {
    public static void init(Context context, String appId, String channel) {
    }

    public static void onEvent(String eventId) {
        Log.d("TalkingDataGA", eventId);
    }

    public static void onEvent(String eventId, Map<String, Object> data) {
        Log.d("TalkingDataGA", eventId + " " + data);
    }
}
