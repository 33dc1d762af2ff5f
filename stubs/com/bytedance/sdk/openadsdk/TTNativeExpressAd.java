package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Pangle SDK's express ad: render gives an empty view on the main thread; a
 * feed ad is then shown, an interstitial is shown and dismissed when asked.
 */
public class TTNativeExpressAd {
    private final View view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new FrameLayout(context);
        view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSlideIntervalTime(int millis) {
    }

    /** 2: the ad opens in a browser (4 would be an app download). */
    public int getInteractionType() {
        return 2;
    }

    public void render() {
        TTAdNative.H.post(() -> {
            listener.onRenderSuccess(view, slot.width, slot.height);
            if (!(listener instanceof AdInteractionListener)) listener.onAdShow(view, getInteractionType());
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        TTAdNative.H.post(() -> {
            listener.onAdShow(view, getInteractionType());
            ((AdInteractionListener) listener).onAdDismiss();
        });
    }
}
