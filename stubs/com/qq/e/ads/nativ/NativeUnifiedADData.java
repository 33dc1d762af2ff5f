package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the GDT SDK's native ad: a video ad (or an image ad, see patternType) without material. Binding it reports the
 * exposure, binding its media view plays the video through, and a tap on a bound view is a click.
 * A destroyed ad can't be bound.
 */
public class NativeUnifiedADData {
    /** The pattern every ad reports: 2, a video ad, unless a test sets 1, an image ad. */
    public static int patternType = 2;
    /** Extra data the SDK keeps for clicks. */
    public static final Map<String, Object> ext = new HashMap<>();
    private static final Handler H = new Handler(Looper.getMainLooper());
    private final String title;
    private NativeADEventListener listener;
    private boolean destroyed;

    NativeUnifiedADData(String posId) {
        // The caller drops an ad with a blank title, so the title names the placement.
        this.title = posId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    /** 2 is a video ad, 1 an image ad. */
    public int getAdPatternType() {
        return patternType;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public int getPictureWidth() {
        return 0;
    }

    public int getPictureHeight() {
        return 0;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public String getCTAText() {
        return null;
    }

    public int getVideoDuration() {
        return 0;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (destroyed) throw new IllegalStateException("the ad was destroyed");
        bindCTAViews(clickViews);
        H.post(() -> {
            if (listener != null) listener.onADExposed();
        });
    }

    public void bindCTAViews(List<View> views) {
        for (View v : views) {
            if (v != null) v.setOnClickListener(x -> {
                if (listener != null) listener.onADClicked();
            });
        }
    }

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener mediaListener) {
        H.post(() -> {
            mediaListener.onVideoInit();
            mediaListener.onVideoLoading();
            mediaListener.onVideoReady();
            mediaListener.onVideoLoaded(0);
            mediaListener.onVideoStart();
            mediaListener.onVideoCompleted();
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
    }
}
