/*
 * Logs each OkHttp exchange to DebugLog: the request method, URL, headers and body before the
 * request is sent, then the response status, URL and body after chain.proceed returns. Each body
 * is decoded with the charset from its Content-Type, or UTF-8 when that header has none. Cookie
 * and Set-Cookie are removed only from the logged copies of the headers.
 */
package com.landeza.network;

import com.landeza.sharemodule.DebugLog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Charset UTF8 = Charset.forName("UTF-8");

        Request request = chain.request();

        // 获取request的body
        RequestBody requestBody = request.body();
        String body = null;
        if (requestBody != null) {
            // The request body is written into a local Buffer to get text for the log, and the
            // same request object is then passed on to chain.proceed.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            body = buffer.readString(charset);
        }

        // Cookie values are left out of the log
        DebugLog.log(String.format("发送请求\nmethod：%s\nurl：%s\nheaders: %s\nbody：%s", request.method(), request.url(), request.headers().newBuilder().removeAll("Cookie").build(), body));

        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        String rBody = null;
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                // An unsupported charset name in the response Content-Type is printed, and the
                // body is then decoded as UTF-8.
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // Reading from a clone leaves the source's buffer intact, so whoever receives the
            // returned response can still read the full body.
            rBody = buffer.clone().readString(charset);
        }
        // removeAll runs on a rebuilt copy of the headers, so the returned response keeps its
        // Set-Cookie values.
        DebugLog.log("headerss: "+response.headers().newBuilder().removeAll("Set-Cookie").build());

        DebugLog.log(String.format("收到响应\n%s %s\n请求url：%s\n请求body：%s\n响应body：%s", response.code(), response.message(), response.request().url(), body, rBody));

        return response;
    }
}
