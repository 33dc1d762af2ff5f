package com.landeza.admodule.ad.reward;

import com.kwad.sdk.protocol.model.AdScene;
import com.kwad.sdk.video.VideoPlayConfig;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.ad.KsConfigStore;
import com.landeza.admodule.threading.ExecutorManager;
import com.landeza.track.ToastUtils;

import java.util.List;

/**
 * Singleton for the second reward source. adList holds the last loaded list and currentAd holds
 * the ad being played.
 */
public class KsRewardManager {
    private com.kwad.sdk.e.a.c currentAd;
    String TAG = KsRewardManager.class.getSimpleName();
    private static KsRewardManager instance;
    private KsRewardManager() {

    }
    public static synchronized KsRewardManager getInstance() {
        if (instance == null) {
            instance = new KsRewardManager();
        }
        return instance;
    }
    RewardCallback callback;
    /**
     * 预加载激励广告
     */
    public void loadAd(RewardCallback callback, boolean isCache) {
        // Uses the same readiness check AdLoader applies before calling this.
        if (!AdManager.isKsReady()) {
            ToastUtils.showToast("尚未初始化");
            return;
        }
        this.callback = callback;
        // Cleared so that playAd cannot play an ad from an earlier load.
        currentAd = null;
        // The configured id must be decimal digits, or Long.parseLong throws
        // NumberFormatException.
        AdScene scene = new AdScene(Long.parseLong(KsConfigStore.getInstance().getRewardVideoId(AdManager.getApplication())));
        com.kwad.sdk.a_2.h().a(scene, new KsLoadListener(this, isCache, callback));
    }


    List<com.kwad.sdk.e.a.c> adList;
    /**
     * Plays the first entry of adList on the main executor. With no list, it loads with isCache
     * true so the ad plays when loaded. adList is cleared once its entry is taken, so the next
     * call loads a new ad instead of picking the used one again.
     */
    public void showAd(RewardCallback callback) {
        this.callback = callback;
        AdManager.getInstance().refreshAdData();
        if (adList != null && adList.size() > 0) {
            currentAd = adList.get(0);
            adList = null;
            ExecutorManager.getInstance().getMainExecutor().execute(new PlayRunnable(this));
        } else {
            loadAd(callback, true);
        }
    }

    /**
     * 播放广告
     */
    void playAd(VideoPlayConfig config) {
        // Returns without calling the callback when currentAd is null or a() returns false, and
        // clears the playing flag that PlayRunnable set, so sequential ads go on.
        if (currentAd == null || !currentAd.a()) {
            AdLoader.setRewardVideoPlaying(false);
            return;
        }

        currentAd.a(new KsPlayStateListener(this));
        currentAd.a(AdManager.getCurrentActivity(), config);
    }
}
