/*
 * Callback type with a single method that receives a response string.
 */
package com.landeza.admodule.callback;

public interface ResultCallback {
    void onResult(String response);
}
