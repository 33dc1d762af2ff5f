/*
 * A ResultCallback whose onResult ignores the response it is given.
 */
package com.landeza.admodule.callback;

public class NoOpResultCallback implements ResultCallback {
    @Override
    public void onResult(String response) {
        //do nothing
    }
}
