package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/** Stand-in for the GDT SDK's interstitial: it loads, and is shown and closed, on the main thread; an ad not received shows nothing. */
public class UnifiedInterstitialAD {
    private static final Handler H = new Handler(Looper.getMainLooper());
    private final UnifiedInterstitialADListener listener;
    private boolean received;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        AdError error = GDTADManager.takeNoAd();
        H.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            received = true;
            listener.onADReceive();
            listener.onVideoCached();
        });
    }

    public void show() {
        if (!received) return;
        H.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExt() {
        return null;
    }

    /**
     * This does nothing because show already reports the close, whereas the GDT interstitial's
     * close dismisses an ad that is open on screen.
     */
    public void close() {
    }

    public void destroy() {
    }
}
