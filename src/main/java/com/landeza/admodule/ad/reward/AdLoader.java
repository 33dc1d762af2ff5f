/*
 * Entry point for reward videos. load picks the network from stored preferences and posts a show
 * task to the main executor, while loadAll prefetches from each ready network. It also holds the
 * shared playback flags. While a video plays, the task queue is cleared. When playing stops with
 * autoPlay off, showSequentialAd(true) is called.
 */
package com.landeza.admodule.ad.reward;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.landeza.admodule.AdManager;
import com.landeza.admodule.SequentialAdManager;
import com.landeza.admodule.ad.CompanyPrefs;
import com.landeza.admodule.ad.GdtAdManager;
import com.landeza.admodule.taskqueue.TaskScheduler;
import com.landeza.admodule.threading.ExecutorManager;

public class AdLoader {
    private String TAG = AdLoader.class.getSimpleName();
    private AdLoader() {}
    private static AdLoader instance;
    public static AdLoader getInstance() {
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) {
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Each network is checked on its own, so any mix of the three may load. The Ks and TT loads
     * get isCache false, so they only store their ads.
     */
    public void loadAll(RewardCallback ksCallback, RewardCallback ttCallback, RewardCallback gdtCallback) {
        if (AdManager.isKsReady()) {
            KsRewardManager.getInstance().loadAd(ksCallback, false);
        }
        if(AdManager.isSdkReady()) {
            RewardVideoManager.getInstance().loadRewardVideo(ttCallback, false);
        }
        if(AdManager.isGdtReady()) {
            GdtAdManager.getInstance().loadReward(gdtCallback, false);
        }
    }

    private static int adType;

    public static void setAdType(int adType) {
        AdLoader.adType = adType;
    }

    private static boolean autoPlay;

    public static boolean isAutoPlay() {
        return autoPlay;
    }

    public static void setAutoPlay(boolean autoPlay) {
        AdLoader.autoPlay = autoPlay;
    }

    private static boolean rewardVideoPlaying;
    public static void setRewardVideoPlaying(boolean rewardVideoPlaying) {
        AdLoader.rewardVideoPlaying = rewardVideoPlaying;
        Log.d("SMSSSSS", "setRewardVideoPlaying: 设置为asdasdasd" + rewardVideoPlaying + "  auto" + isAutoPlay());
        // Starting playback clears the pending task queue. Stopping calls showSequentialAd(true)
        // only when autoPlay is false, which load sets, so a video started through load resumes
        // the sequence when it ends.
        if (rewardVideoPlaying) // 视频播放
            TaskScheduler.getInstance().clearQueue();
        else // 视频播放完停止
            if (!autoPlay)
                SequentialAdManager.getInstance().showSequentialAd(true);
    }

    private RewardCallback callback;

    private LoadHandler handler = new LoadHandler();

    /**
     * Stores the callback for LoadHandler's repeat and clears autoPlay before choosing the
     * network. Company 1 goes to GDT with isCache true; any other value goes to TT through
     * showRewardVideo.
     */
    public void load(RewardCallback callback) {
        this.callback = callback;
        setAutoPlay(false);
        adType = CompanyPrefs.getInstance().getRewardVideoCompany();
        if (adType != 1) {
            ExecutorManager.getInstance().getMainExecutor().execute(new ShowRunnable(this, callback));
        } else {
            ExecutorManager.getInstance().getMainExecutor().execute(new GdtShowRunnable(this, callback));
        }
    }

    private class LoadHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 runs load again with the last stored callback; other message codes get only
            // the base handling.
            if (msg.what == 0) {
                load(callback);
            }
        }
    }
}
