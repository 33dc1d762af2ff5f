/*
 * Loads ads with no network request, answering on the main thread: adCount express ads or one
 * reward video, or error 20001 once after TTAdSdk.noAd was set.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Pangle SDK's ad loader: each load answers on the main thread. */
public class TTAdNative {
    static final Handler H = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        boolean noAd = takeNoAd();
        H.post(() -> {
            if (noAd) {
                listener.onError(20001, "no ad");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) ads.add(new TTNativeExpressAd(context, slot));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        boolean noAd = takeNoAd();
        H.post(() -> {
            if (noAd) {
                listener.onError(20001, "no ad");
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    private static boolean takeNoAd() {
        boolean noAd = TTAdSdk.noAd;
        TTAdSdk.noAd = false;
        return noAd;
    }
}
