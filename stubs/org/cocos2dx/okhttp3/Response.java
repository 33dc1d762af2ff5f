package org.cocos2dx.okhttp3;

import okhttp3.ResponseBody;

/** Stand-in for the engine's repackaged OkHttp Response: it hands on to an okhttp3.Response. */
public final class Response {
    private final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public ResponseBody body() {
        return response.body();
    }
}
