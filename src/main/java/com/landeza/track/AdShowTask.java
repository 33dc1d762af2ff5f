/*
 * Sends one GET request per ad exposure and logs the server's reply. Every URL carries APP_ID in
 * the path and the ad id and IMEI as query parameters. The mode picks the extras: 4 adds nothing,
 * 5 adds the device model, and 0 adds type=1 plus the value when flagged. The host comes from the
 * server.host system property, with a default when it is unset.
 */
package com.landeza.track;

import android.util.Log;

import com.landeza.app.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class AdShowTask implements Runnable {
    final int mode;
    final boolean flagged;
    final int advId;
    final String value;
    final String deviceModel;

    AdShowTask(int mode, boolean flagged, int advId, String value, String deviceModel) {
        this.mode = mode;
        this.flagged = flagged;
        this.advId = advId;
        this.value = value;
        this.deviceModel = deviceModel;
    }

    @Override
    public void run() {
        // AdShowReporter only produces modes 0, 4 and 5. Any other mode leaves this empty, and new
        // URL then throws MalformedURLException, which the IOException handler below catches.
        String urlString = "";
        String imei = DeviceUtils.getImei(MyApplication.getContext());

        switch (mode) {
            case 4:
                urlString = "http://" + System.getProperty("server.host", "203.0.113.10") + ":8081/adv/record/show/add/" + AdShowReporter.APP_ID + "?advId=" + advId + "&imei=" + imei;
                break;
            case 5:
                urlString = "http://" + System.getProperty("server.host", "203.0.113.10") + ":8081/adv/record/show/add/" + AdShowReporter.APP_ID + "?advId=" + advId + "&imei=" + imei
                        + "&deviceType=" + deviceModel;
                break;
            case 0:
                // Set only for ad indices 15 to 17. For those ads the value is appended exactly as
                // given.
                if (flagged) {
                    urlString = "http://" + System.getProperty("server.host", "203.0.113.10") + ":8081/adv/record/show/add/" + AdShowReporter.APP_ID + "?advId=" + advId + "&imei=" + imei
                            + "&type=1&value=" + value;
                } else {
                    urlString = "http://" + System.getProperty("server.host", "203.0.113.10") + ":8081/adv/record/show/add/" + AdShowReporter.APP_ID + "?advId=" + advId + "&imei=" + imei
                            + "&type=1";
                }
                break;
        }
        Log.d("MESSAGE BODY", "开始访问 advId=" + advId);
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Both limits are 8000 ms, so an unreachable or silent host ends in an IOException
            // instead of blocking this thread indefinitely.
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            int code = connection.getResponseCode();
            // The body is read only for a 200 response; for any other code it is skipped and the
            // connection is simply closed.
            if (HttpURLConnection.HTTP_OK == code) {
                InputStream stream = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(stream));
                StringBuilder stringBuilder = new StringBuilder();
                String str = null;
                // Lines are joined with no separator, since the text is only written to the log.
                while ((str = br.readLine()) != null) {
                    stringBuilder.append(str);
                }
                String result = stringBuilder.toString();
                Log.d("上报的结果", "上报的  advId=" + advId + " index" + mode + "结果" + result);
            }
            // Skipped when an IOException is thrown; the trace is printed and the thread ends.
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
