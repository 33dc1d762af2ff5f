/*
 * Singleton for TT reward videos that holds at most one loaded ad in the static cachedAd.
 * showRewardVideo plays a held ad at once, or loads with isCache true so RewardLoadListener plays
 * it when cached. Loads with isCache false only fill cachedAd. The static loading flag, cleared by
 * the listeners, refuses a second playing load while one is pending.
 */
package com.landeza.admodule.ad.reward;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.ad.TtConfigStore;
import com.landeza.admodule.toutiao.core.TTAdManager;
import com.landeza.track.ToastUtils;

public class RewardVideoManager {
    private static TTAdNative adNative;
    private static RewardVideoManager instance;
    private String TAG = RewardVideoManager.class.getSimpleName();

    private RewardVideoManager() {

    }

    public static synchronized RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                    adNative = TTAdManager.getInstance().createAdNative(AdManager.getApplication());
                }
            }
        }
        return instance;
    }

    RewardCallback callback;
    /**
     * The held ad is cleared after it is shown, so it plays only once. The stored callback is the
     * one the close listener finishes.
     */
    public void showRewardVideo(RewardCallback callback) {
        this.callback = callback;
        if (cachedAd != null) {
            cachedAd.showRewardVideoAd(AdManager.getCurrentActivity());
            cachedAd = null;
        } else {
            loadRewardVideo(callback, true);
        }
    }


    private static boolean loading;
    public void loadRewardVideo(RewardCallback callback, boolean isCache) {
        if (!AdManager.isSdkReady()) {
            ToastUtils.showToast("尚未初始化");
            return;
        }
        Log.d(TAG, "loadRewardAdCache: ");
        // Only playing loads are refused while loading is set. A store-only load passes this check
        // and leaves the flag alone, so a prefetch during a pending show still runs.
        if (loading && isCache){
            ToastUtils.showToast("广告正在加载。。。");
            return;
        }

        if (isCache)
            setLoading(true);
        // Every load replaces the callback, including the store-only reload after close, which
        // passes the same callback back in.
        this.callback = callback;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TtConfigStore.getInstance().getRewardVideoId(AdManager.getApplication()))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") // 奖赏名称
                .setRewardAmount(3)  // 奖赏数量
                .setUserID("user123")// 用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1) //视频播放方向
                .build();

        adNative.loadRewardVideoAd(adSlot, new RewardLoadListener(this, isCache));
    }

    static TTRewardVideoAd cachedAd = null;

    public static void setLoading(boolean loading) {
        RewardVideoManager.loading = loading;
    }
}
