/*
 * Runnable that parses the formatted ad list with parseAdData(json, false), which shows the ads.
 * Any exception is printed and logged, not rethrown.
 */
package com.landeza.admodule;

import android.util.Log;

class MainDataParseTask implements Runnable {
    final MainDataCallback callback;
    final String json;

    MainDataParseTask(MainDataCallback callback, String json) {
        this.callback = callback;
        this.json = json;
     }

    @Override
    public void run() {
        try {
            callback.adManager.parseAdData(json, false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ADManager  AD:", "startAd: main data error " + e);
        }
    }
}
