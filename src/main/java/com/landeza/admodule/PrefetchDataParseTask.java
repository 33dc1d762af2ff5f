/*
 * Runnable that feeds the formatted list to parseAdData(json, true), which sends it to
 * AdDispatcher.applyCompanyConfigs. Any exception is printed and logged, not rethrown.
 */
package com.landeza.admodule;

import android.util.Log;

class PrefetchDataParseTask implements Runnable {
    final PrefetchDataCallback callback;
    final String json;

    PrefetchDataParseTask(PrefetchDataCallback callback, String json) {
        this.callback = callback;
        this.json = json;
     }

    @Override
    public void run() {
        try {
            callback.adManager.parseAdData(json, true);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ADManager  AD:", "startAd: main data error " + e);
        }
    }
}
