/*
 * Receives the result of InsetActivity's ad request. It stores the first returned ad on the
 * activity, attaches an interaction listener and starts rendering, while errors are only logged.
 */
package com.landeza.admodule.ui;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class InsetAdLoadListener implements TTAdNative.NativeExpressAdListener {
    final InsetActivity activity;

    InsetAdLoadListener(InsetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        Log.d(InsetActivity.TAG, "onError: ");
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        Log.d(InsetActivity.TAG, "onNativeExpressAdLoad: insert Ad load success");
        // A null or empty list leaves expressAd unchanged and starts no render.
        if (list == null || list.size() == 0) {
            return;
        }
        // Only the first ad is used, and any others in the list are ignored.
        activity.expressAd = list.get(0);
        activity.expressAd.setSlideIntervalTime(30 * 1000);
        activity.expressAd.setExpressInteractionListener(new InsetAdInteractionListener(this));
        activity.expressAd.render();
    }
}
