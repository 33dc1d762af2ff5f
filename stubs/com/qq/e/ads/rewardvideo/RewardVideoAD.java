package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT SDK's reward video: it loads, and plays through to reward and close, on the main thread. */
public class RewardVideoAD {
    private static final Handler H = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = GDTADManager.takeNoAd();
        H.post(() -> {
            if (error != null) {
                listener.onError(error);
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /**
     * The whole play, reward included, is reported without showing anything, even if loadAD failed
     * or was never called, whereas the GDT ad opens a full-screen video for the user to watch.
     */
    public void showAD() {
        shown = true;
        H.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward();
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
