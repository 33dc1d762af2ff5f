/*
 * Handles interaction callbacks for one rendered express ad. On a successful render it puts the ad
 * view into the manager's inner container and inserts a RunHalfView at the bottom of the host
 * view. It then notifies the manager's current callback and reports a render event. Clicks and
 * shows are ignored, and a render failure is only logged.
 */
package com.landeza.admodule.ad.infostream;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.ad.TtConfigStore;
import com.landeza.admodule.tracking.AdRecordReporter;
import com.landeza.admodule.ui.widget.RunHalfView;

class ExpressAdInteractionAdapter implements TTNativeExpressAd.ExpressAdInteractionListener {
    private final InfoStreamManager outerManager;

    ExpressAdInteractionAdapter(InfoStreamManager outer) {
        this.outerManager = outer;
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - outerManager.renderStartTime));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // 渲染成功后，填充到容器中
        outerManager.adContainer.removeAllViews();
        // The container is cleared first, so only one ad view is inside it at a time.
        outerManager.adContainer.addView(view);
        RunHalfView runHalfView = new RunHalfView(view.getContext());
        // 添加到宿主容器的最底层
        outerManager.hostView.addView(runHalfView, 0);
        // The manager keeps a single callback, so this notifies whoever made the most recent
        // loadExpressAd or loadGdtStream call.
        outerManager.callback.onAdRendered();

        AdRecordReporter.report(
                AdManager.getAppId(),
                0,
                "90011",
                TtConfigStore.getInstance().getExpressInfoStreamId(AdManager.getApplication()),
                "2"
        );
    }
}
