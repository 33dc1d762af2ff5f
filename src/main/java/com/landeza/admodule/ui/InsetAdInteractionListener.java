/*
 * Handles events from one rendered interaction ad of InsetActivity, reaching the activity through
 * the load listener that created it. Render success shows the activity's current ad unless the
 * activity is finishing, and dismissal finishes the activity. Clicks, shows and render failures
 * are only logged.
 */
package com.landeza.admodule.ui;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class InsetAdInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    /**
     * Kept only for its activity field, and a new interaction listener is created for each loaded
     * ad.
     */
    final InsetAdLoadListener parent;

    InsetAdInteractionListener(InsetAdLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdDismiss() {
        Log.d(InsetActivity.TAG, "onAdDismiss: insert dismiss");
        // Finishing the screen leads to onDestroy, which moves SequentialAdManager on.
        parent.activity.finish();
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.d(InsetActivity.TAG, "onAdClicked: insert Ad click");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.d(InsetActivity.TAG, "onAdShow: insert Ad show");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // Nothing else happens on a render failure, and the back button still closes the screen.
        Log.d(InsetActivity.TAG, "onRenderFail: insert Ad rend fail");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.d(InsetActivity.TAG, "onRenderSuccess: render success");
        // Shows whatever ad the activity currently holds, which each onRestart load may replace,
        // unless the screen was closed meanwhile.
        if (!parent.activity.isFinishing()) {
            parent.activity.expressAd.showInteractionExpressAd(parent.activity);
        }
    }
}
