/*
 * An OkHttp interceptor that sets the Cookie header of every outgoing request to the string it was
 * built with, replacing any Cookie header already present, and then passes the request on down the
 * chain.
 */
package com.landeza.sharemodule.c;

import com.landeza.sharemodule.DebugLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class CookieInterceptor implements Interceptor {
    final String cookie;

    CookieInterceptor(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder().header("Cookie", cookie);
        DebugLog.log(" 使用Cookie的是***");
        request = requestBuilder.build();
        return chain.proceed(request);
    }
}
