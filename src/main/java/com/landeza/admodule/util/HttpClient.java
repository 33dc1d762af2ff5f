/*
 * Runs a GET on ExecutorManager's fixed executor and calls HttpCallback once: onSuccess with the
 * body for status 200, otherwise onFailure.
 */
package com.landeza.admodule.util;

import com.landeza.admodule.threading.ExecutorManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
    /**
     * Runs the GET on the fixed executor; the callback is called on that thread.
     */
    public static void get(final String url, final HttpCallback callback) {
        ExecutorManager.getInstance().getFixedExecutor().execute(() -> {
            String content = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Eight seconds each for connecting and reading; a timeout throws and ends in
                // onFailure.
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);
                // Any other status, including other 2xx codes, leaves content null and leads to
                // onFailure.
                if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    StringBuilder response = new StringBuilder();
                    String line;
                    // readLine strips line breaks, so lines are joined with no separator; for
                    // example "a\nb" becomes "ab".
                    while ((line = br.readLine()) != null) {
                        response.append(line);
                    }
                    br.close();
                    content = response.toString();
                }
            } catch (Exception e) {
                // An exception before content is set leaves it null, which reports failure.
                e.printStackTrace();
            }
            // The callbacks run on the executor thread, outside the try, so an exception thrown by
            // a callback is not caught here.
            if (content != null) {
                callback.onSuccess(content);
            } else {
                callback.onFailure();
            }
        });
    }
}
