/*
 * An OkHttp interceptor that logs each request's method, URL, headers and body at debug level.
 * After the call it logs the response status, URL and body, and returns the response unchanged.
 * Bodies are decoded with the charset from their content type, falling back to UTF-8.
 */
package com.landeza.sharemodule.c;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "a";

    @Override public Response intercept(Chain chain) throws IOException {
        Charset UTF8 = Charset.forName("UTF-8");
        Request request = chain.request();

        //request
        RequestBody requestBody = request.body();
        String requsetStr = null;

        if(requestBody != null){
            // The body is written into a local buffer only for logging; the request passed to
            // proceed is the original one.
            okio.Buffer buffer = new okio.Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            requsetStr = buffer.readString(charset);
        }
        Log.d(TAG, String.format("发送请求\nmethod：%s\nurl：%s\nheaders: %s\nbody：%s", request.method(), request.url(), request.headers(), requsetStr));

        //response
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        String responseStr = null;
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            okio.Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                // If the response declares an unsupported charset, decoding stays with UTF-8 and
                // the call does not fail.
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // Reading from a clone leaves the buffered bytes in place, so the caller still
            // receives the full response body.
            responseStr = buffer.clone().readString(charset);
        }
        // Logs the URL from the response's own request, which can differ from the original one,
        // e.g. after a redirect.
        Log.d(TAG, String.format("收到响应\n%s %s\n请求url：%s\n请求body：%s\n响应body：%s", response.code(), response.message(), response.request().url(), requsetStr, responseStr));
        return response;
    }
}
