/*
 * Finishes the BindMasterActivity held by its BindMasterCallback; it runs through runOnUiThread
 * after a successful bind.
 */
package com.landeza.sharemodule;

class FinishRunnable implements Runnable {
    final BindMasterCallback callback;

    FinishRunnable(BindMasterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
