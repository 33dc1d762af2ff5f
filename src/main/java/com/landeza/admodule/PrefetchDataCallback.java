/*
 * HTTP callback for refreshAdData. It works like MainDataCallback but queues a
 * PrefetchDataParseTask, so the list updates ad configs instead of showing ads.
 */
package com.landeza.admodule;

import android.util.Log;

import com.landeza.admodule.util.HttpCallback;
import com.landeza.admodule.util.ResponseFormatter;
import com.landeza.admodule.threading.ExecutorManager;

class PrefetchDataCallback implements HttpCallback {

    final AdManager adManager;

    PrefetchDataCallback(AdManager adManager) {
        this.adManager = adManager;
     }

    @Override
    public void onSuccess(String content) {

        Log.d("ADManager  AD:", "requestSuccessed: questurl success response values" + content);
        Log.d("ADManager  AD:", "setData: main data" + content);
        String standardFormatContent = ResponseFormatter.format(content);
        Log.d("ADManager  AD:", "setData: main data standard format" + standardFormatContent);
        ExecutorManager.getInstance().getMainExecutor().execute(
                new PrefetchDataParseTask(this, standardFormatContent));
    }

    /**
     * Nothing is called on failure, so no config is applied from a failed refresh.
     */
    @Override
    public void onFailure() {

    }
}
