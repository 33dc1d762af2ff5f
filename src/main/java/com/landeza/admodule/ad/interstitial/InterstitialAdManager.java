/*
 * Singleton that fetches TT express interstitials and holds at most one loaded ad in cachedAd,
 * which LoadListener fills and the render listeners read and clear. loadInterstitial with isCache
 * true renders a held ad at once through InteractionListener, or requests a new one that
 * LoadListener renders when it arrives. With isCache false it only stores the result. adNative is
 * created only in getInstance, when it builds the instance.
 */
package com.landeza.admodule.ad.interstitial;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.ad.CompanyPrefs;
import com.landeza.admodule.ad.GdtAdManager;
import com.landeza.admodule.toutiao.core.TTAdManager;
import com.landeza.track.ToastUtils;

public class InterstitialAdManager {

    static final String TAG = "a";

    private static TTAdNative adNative;
    private static int adType;
    TTNativeExpressAd cachedAd;

    private int pendingCount = 0;


    private static InterstitialAdManager instance;
    /**
     * The first call creates the instance and the shared adNative together; later calls return the
     * same instance.
     */
    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                    adNative = TTAdManager.getInstance().createAdNative(AdManager.getApplication());
                }
            }
        }
        return instance;
    }

    /**
     * Company 1 shows a GDT interstitial; any other loads TT with isCache true, which renders a
     * held cachedAd at once. Then it refreshes ad data.
     */
    public void preload(InterstitialCallback listener ) {
        adType = CompanyPrefs.getInstance().getInsertCompany();
        if (adType == 1) {
            GdtAdManager.getInstance().loadInterstitial(listener, true);
        } else {
            loadInterstitial(listener, true);
        }
        AdManager.getInstance().refreshAdData();
    }

    /**
     * The TT load runs only when that SDK is ready and stores its ad without showing it. The GDT
     * load is checked separately, so both may run in one call.
     */
    public void showOrCache(InterstitialCallback listener) {
        if (AdManager.isSdkReady()) {
            loadInterstitial(listener, false);
        }
        if (AdManager.isGdtReady()) {
            GdtAdManager.getInstance().loadInterstitial(new CacheCallback(this), false);
        }
    }

    public void loadInterstitial(InterstitialCallback listener, boolean isCache) {
        if (!AdManager.isSdkReady()) {
            ToastUtils.showToast("TT插屏：没有初始化");
            return;
        }

        // 有缓存的广告时直接渲染缓存
        if (isCache) {
            if (cachedAd != null) {
                Log.d(TAG, "loadTTInsert: 缓存渲染");
                cachedAd.setExpressInteractionListener(new InteractionListener(this, listener));
                cachedAd.render();
                return;
            }
            Log.d(TAG, "loadTTInsert: 没有缓存渲染");
        }

        // Requests one express ad for the app's ad key, with accepted width 350 and height 0.
        // LoadListener receives isCache as its showOnLoad flag.
        int width = 350;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdManager.getAdKey()).setSupportDeepLink(true)
                .setAdCount(1).setExpressViewAcceptedSize(width, 0).build();
        adNative.loadInteractionExpressAd(adSlot, new LoadListener(this, listener, isCache));
    }
}
