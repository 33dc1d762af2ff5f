/*
 * Sends one error record to the tracking server as a single GET built from the four constructor
 * values and the device ids. The status code is read only so the request is sent, and any
 * exception is printed and dropped.
 */
package com.landeza.admodule.tracking;

import android.util.Log;

import com.landeza.admodule.util.DeviceIds;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Reports an ad SDK error as a record whose advId is the error code and whose value is the
 * message, as com.landeza.track's ErrorCodeReporter does.
 */
final class ReportTask implements Runnable {
    final String appId;
    final String slotId;
    final String errorCode;
    final String errorMsg;

    ReportTask(String appId, String slotId, String errorCode, String errorMsg) {
        this.appId = appId;
        this.slotId = slotId;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        try {
            // The host comes from the "server.host" system property, with a fallback. Only
            // errorMsg is URL-encoded, and String.valueOf turns a null message into "null". appId,
            // slotId and errorCode are inserted as they are.
            String url = "http://" + System.getProperty("server.host", "203.0.113.10") + ":8081/adv/record/show/add/" + appId
                    + "?advId=" + errorCode + "&imei=" + DeviceIds.getUserId()
                    + "&imei2=" + DeviceIds.getUserId2() + "&adid=" + slotId
                    + "&type=1&value=" + URLEncoder.encode(String.valueOf(errorMsg), "UTF-8");
            Log.d("ZHANGYU", "run: " + url);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // The eight-second connect and read limits bound how long run blocks its thread.
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            // Sends the request and waits for the status line; the body is never read.
            conn.getResponseCode();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
