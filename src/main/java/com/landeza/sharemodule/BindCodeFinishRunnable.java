/*
 * Finishes the InviteActivity reached through the callback's parent listener; BindCodeCallback
 * runs it on the UI thread.
 */
package com.landeza.sharemodule;

class BindCodeFinishRunnable implements Runnable {
    final BindCodeCallback callback;

    BindCodeFinishRunnable(BindCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.parent.activity.finish();
    }
}
