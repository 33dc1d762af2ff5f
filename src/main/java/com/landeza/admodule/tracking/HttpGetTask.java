/*
 * Sends one GET request that records an ad show, click or install, with the device ids from
 * DeviceIds added as query parameters. The host comes from the server.host system property, with a
 * fallback address, and the port and path prefix are fixed per type. A 200 response body is read
 * but not returned or used.
 */
package com.landeza.admodule.tracking;

import android.util.Log;

import com.landeza.admodule.util.DeviceIds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class HttpGetTask implements Runnable {
    final int type;
    final String path;
    final String advertiserId;
    final String id;
    final String appId;

    HttpGetTask(int type, String path, String advertiserId,
                String appId, String id) {
        this.type = type;
        this.path = path;
        this.advertiserId = advertiserId;
        this.id = id;
        this.appId = appId;
    }

    @Override
    public void run() {
        // Stays empty for a type other than 0 to 2, so the URL starts with path alone; unless path
        // is itself a full URL, new URL throws and the catch ends the task.
        String baseUrl = "";
        String imei = DeviceIds.getUserId();
        String imei2 = DeviceIds.getUserId2();
        switch (type) {
            case 0:
                baseUrl = "http://" + System.getProperty("server.host", "203.0.113.10") + ":8081/adv/record/show/add/";
                break;
            case 1:
                baseUrl = "http://" + System.getProperty("server.host", "203.0.113.10") + ":8081/adv/record/click/add/";
                break;
            case 2:
                baseUrl = "http://" + System.getProperty("server.host", "203.0.113.10") + ":8081/adv/record/install/add/";
                break;
        }
        String url = baseUrl + path +
                "?advId=" + advertiserId + "&imei=" + imei +
                "&imei2=" + imei2 + "&adid=" + appId +
                "&adtype=" + id + "&type=1";
        Log.d("ZHANGYU", "run: " + baseUrl + path + " advId=" + advertiserId);
        HttpURLConnection conn = null;
        try {
            URL httpUrl;
            httpUrl = new URL(url);
            conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setRequestMethod("GET");
            // Eight-second connect and read timeouts bound how long a pool thread can wait on the
            // server.
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            // Only a 200 response is read; its lines are joined without separators and then
            // discarded.
            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    response.append(line);
                }
            }
            conn.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
