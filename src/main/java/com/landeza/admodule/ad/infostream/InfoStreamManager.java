/*
 * Singleton that picks an ad network for each info-stream show request and drives TT express
 * loading with a small cache. showAd starts from the configured company. If called again within 10
 * seconds of the recorded time, it switches between type 0 (TT express) and type 1 (GDT). The
 * express path builds a wrapper layout in the caller's container. It then renders the next cached
 * ad, or requests three new ones that ExpressAdLoadListener stores back. The package-visible
 * fields are shared with the listener classes and hold only the latest request's values.
 */
package com.landeza.admodule.ad.infostream;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.R;
import com.landeza.admodule.ad.CompanyPrefs;
import com.landeza.admodule.ad.GdtAdManager;
import com.landeza.admodule.ad.TtConfigStore;
import com.landeza.admodule.toutiao.core.TTAdManager;
import com.landeza.admodule.util.DeviceUtils;

import java.util.List;

public class InfoStreamManager {

    String logTag = InfoStreamManager.class.getSimpleName();
    private static InfoStreamManager instance;
    /**
     * Created once, together with the instance and inside the lock, so it is set whenever
     * getInstance has returned.
     */
    private static TTAdNative adNative;
    private long lastLoadTime = 0;
    private int lastAdType = 0;
    ViewGroup hostView;
    static private int maxCacheSize = 10;
    List<TTNativeExpressAd> cachedAds;
    /**
     * Position of the next cached ad to show; when it equals cachedAds.size() the cache is used
     * up.
     */
    int cacheIndex = 0;
    long renderStartTime = 0L;
    boolean loading = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    LinearLayout adContainer;
    /**
     * Overwritten at the start of every showAd, so a value from setAdType only lasts until the
     * next show request.
     */
    private static int adType;

    public InfoStreamCallback callback;

    private InfoStreamManager() {
    }

    /**
     * The first call creates both the instance and adNative, which needs
     * AdManager.getApplication() to be available.
     */
    public static InfoStreamManager getInstance() {
        if (instance == null) {
            synchronized (InfoStreamManager.class) {
                if (instance == null) {
                    instance = new InfoStreamManager();
                    adNative = TTAdManager.getInstance().createAdNative(AdManager.getApplication());
                }
            }
        }
        return instance;
    }

    public void showAd(ViewGroup adContainer, InfoStreamCallback callback) {
        adType = CompanyPrefs.getInstance().getInfoStreamCompany();
        long currentTime = System.currentTimeMillis();
        // A zero lastLoadTime means no show has been recorded. Example: configured company 1,
        // first call at t=0 uses 1. A call at t=4s uses 0, and the time is not updated. A call at
        // t=12s is 10s or more after t=0, so it records t=12s and uses 1.
        if (lastLoadTime == 0) {
            // 第一次加载
            lastAdType = adType;
            lastLoadTime = currentTime;
        } else {
            // 检查是否在短时间内再次加载
            if (currentTime - lastLoadTime < 10_000) {
                // 10秒内再次加载时换用另一种广告类型
                switch (adType) {
                    // Within the window a configured 1 becomes 0 and a 0 becomes 1. Any other
                    // configured value falls to 0.
                    case 1:

                        adType = 0;
                        break;

                    case 0:
                        adType = 1;
                        break;

                    default:
                        // 其他类型默认使用类型0
                        adType = 0;
                }
            } else {
                // 超过10秒，重新记录时间和类型
                lastLoadTime = currentTime;
                lastAdType = adType;
            }
        }

        Log.d(logTag, "XXXXX use ad " + adType);

        // Every type except 1 goes to TT express. If the chosen network is not ready, nothing
        // loads and the callback never fires.
        if (adType != 1) {
            if (AdManager.isSdkReady()) {
                loadExpressStream(adContainer, callback, 260);
            }
        } else if (AdManager.isGdtReady()) {
            loadGdtStream(adContainer, callback);
        }
        // Runs whichever path was taken, even when nothing was loaded.
        AdManager.getInstance().refreshAdData();
    }


    public void loadExpressStream(ViewGroup adContainer, InfoStreamCallback callback, int height) {
        // Always uses show mode, so adContainer must be non-null.
        loadExpressAd(adContainer, callback, height,true);
        Log.d(logTag, "XXXXX loadExpressInfoStream: use   4");
    }

    public void loadGdtStream(ViewGroup adContainer, InfoStreamCallback callback) {
        Log.d(logTag, "XXXXX   loadGDTZXRStreamInfoAd:   14");
        // GdtAdManager tells it once the ad is rendered.
        this.callback = callback;
        // Stores the callback first so it can be notified; the GDT load is told to show the ad in
        // adContainer.
        GdtAdManager.getInstance().loadExpress(adContainer, AdManager.getGdtAppId(), AdManager.getSplashPlacement(), true);
    }

    public static void setAdType(int adType) {
        InfoStreamManager.adType = adType;
    }

    /**
     * In show mode the caller's container is cleared and becomes hostView, and the next cached ad
     * is rendered if one remains. When no ad remains, or in preload mode with no unused ads left,
     * three ads are requested.
     */
    @SuppressLint("ResourceType")
    public void loadExpressAd(ViewGroup adContainer, InfoStreamCallback callback, int height,boolean isShow) {
        Log.d(logTag, "XXXXX loadExpressInfoStream: use   1");
        this.callback = callback;
        if(isShow) {
            adContainer.removeAllViews();
            hostView = adContainer;
            RelativeLayout layout = new RelativeLayout(adContainer.getContext());
            LinearLayout linearLayout = new LinearLayout(adContainer.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            linearLayout.setBackgroundResource(R.color.white);
            linearLayout.setLayoutParams(lp);
            // lp is the same object already set on linearLayout, so the 8/6 pixel margins take
            // effect at layout.
            lp.setMargins(8, 6, 8, 6);
            linearLayout.setGravity(Gravity.CENTER);
            // adContainer is the inner layout where onRenderSuccess puts the ad. hostView is the
            // caller's container, which also receives the RunHalfView at index 0.
            this.adContainer = linearLayout;
            linearLayout.removeAllViews();
            hostView.addView(layout);
            layout.addView(linearLayout);
            layout.setBackgroundResource(0);
            if (cachedAds != null) {
                // With 3 cached ads, cacheIndex 0 to 2 are served from the cache. At 3 it resets
                // to 0 and falls through to a new request.
                if (cacheIndex <= cachedAds.size() - 1) {
                    Log.d(logTag, "loadExpressAd: TT模板信息流使用缓存  使用了:" + cacheIndex);
                    bindAdListeners(cachedAds.get(cacheIndex));
                    cachedAds.get(cacheIndex).render();
                    cacheIndex++;
                    Log.d(logTag, "onAdShow: TT模板信息流 展示了 并加1");
                    return;
                } else {
                    cacheIndex = 0;
                }
            }
        }else {
            Log.d(logTag, "XXXXX loadExpressInfoStream: use   19");

            // Preload skips the request while unused cached ads remain.
            if (cachedAds != null && cacheIndex <= cachedAds.size() - 1) {
                Log.d(logTag, "loadExpressAd:TT模板信息流   无需缓存");
                return;
            }
        }


        Log.d(logTag, "XXXXX loadExpressInfoStream: use   8");

        // Asks for three ads with an accepted express size of four fifths of the device width by
        // 260.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TtConfigStore.getInstance()
                        .getExpressInfoStreamId(AdManager.getApplication()))
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(
                        DeviceUtils.getWidth() * 4 / 5, 260f)
                .build();
        // The listener gets the caller's container (null when preloading) and isShow, which
        // decides whether it renders or only caches.
        adNative.loadNativeExpressAd(adSlot, new ExpressAdLoadListener(this, callback,isShow,adContainer));
    }

    /**
     * Every ad gets an interaction adapter. Only ads with interaction type 4 also get a download
     * listener, and both listeners hold this manager.
     */
    void bindAdListeners(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new ExpressAdInteractionAdapter(this));
        if (ad.getInteractionType() != 4) {
            return;
        }

        ad.setDownloadListener(new ExpressAdDownloadListener(this));
    }


    //通知模板信息流预加载数据
    public void preloadAd(InfoStreamCallback callback) {
        if (AdManager.isSdkReady()) {
            Log.d(logTag, "XXXXX loadExpressInfoStream: use   5");
            // A null container with isShow false only fills the cache and touches no views.
            loadExpressAd(null, callback, 260,false);
        }
        if (AdManager.isGdtReady()) {
            // GDT is preloaded too, with no container and no showing.
            GdtAdManager.getInstance().loadExpress(null, AdManager.getGdtAppId(), AdManager.getSplashPlacement(), false);
        }
    }

    //刷新模板信息流数据
    public void refreshAd() {
        if (AdManager.isGdtReady()) {
            GdtAdManager.getInstance().preload();
        }
        if(AdManager.isSdkReady()){
            Log.d(logTag, "XXXXX loadExpressInfoStream: use   6");
            // Uses the callback stored by the last load call, which is still null if no load has
            // run.
            loadExpressAd(null, callback, 260,false);
        }
    }

}
