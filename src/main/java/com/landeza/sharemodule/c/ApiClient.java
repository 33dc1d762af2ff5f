/*
 * Lazily builds one Retrofit ApiService backed by a shared OkHttpClient that logs traffic and
 * attaches the session cookie. The host comes from the server.host system property with a built-in
 * default, on port 9996, and Gson converts the payloads. The cookie is read from SessionStore when
 * the client is first built and stays fixed in its interceptor, so a cookie set later does not
 * reach this client.
 */
package com.landeza.sharemodule.c;

import com.landeza.sharemodule.DebugLog;
import com.landeza.sharemodule.b.SessionStore;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static ApiService apiService;
    private static OkHttpClient httpClient;

    public static ApiService getApiService() {
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://" + System.getProperty("server.host", "203.0.113.10") + ":9996")
                    .client(buildHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    private static OkHttpClient buildHttpClient() {
        String cookie = SessionStore.getCookie();
        // The log line masks the cookie instead of printing it.
        DebugLog.log("本地存储的 COOKIE为***");
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new LoggingInterceptor())
                    .addInterceptor(new CookieInterceptor(cookie))
                    .build();
        }
        return httpClient;
    }
}
