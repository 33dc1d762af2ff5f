/*
 * Result of HttpClient.get: onSuccess receives the response body, and onFailure covers every other
 * outcome.
 */
package com.landeza.admodule.util;

public interface HttpCallback {
    void onSuccess(String content);

    void onFailure();
}
