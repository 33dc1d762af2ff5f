/*
 * Logs each playback event of the video ad it was built with, adding the video's duration when
 * playback is ready or starts. onVideoCompleted is the only callback that acts on the manager.
 */
package com.landeza.admodule.ad;

import android.util.Log;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

/**
 * Reports on the video bound in renderAd.
 */
class MediaEventListener implements NativeADMediaListener {
    final GdtAdManager manager;
    /**
     * This ad is used only for logging; destroyAd works on the manager's mAdData, which may hold a
     * newer ad by the time playback ends.
     */
    final NativeUnifiedADData ad;

    MediaEventListener(final GdtAdManager manager, NativeUnifiedADData ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void onVideoInit() {
        Log.d("GDTUtils", "onVideoInit: ");
    }

    @Override
    public void onVideoLoading() {
        Log.d("GDTUtils", "onVideoLoading: ");
    }

    @Override
    public void onVideoReady() {
        Log.d("GDTUtils", "onVideoReady: duration:" + ad.getVideoDuration());
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        Log.d("GDTUtils", "onVideoLoaded: ");

    }

    @Override
    public void onVideoStart() {
        Log.d("GDTUtils", "onVideoStart: duration:" + ad.getVideoDuration());

    }

    @Override
    public void onVideoPause() {
        Log.d("GDTUtils", "onVideoPause: ");

    }

    @Override
    public void onVideoResume() {
        Log.d("GDTUtils", "onVideoResume: ");
    }

    /**
     * Completion destroys the manager's current mAdData and drops it, so the next show loads anew.
     */
    @Override
    public void onVideoCompleted() {
        Log.d("GDTUtils", "onVideoCompleted: ");
        manager.destroyAd();
    }

    @Override
    public void onVideoError(AdError adError) {
        Log.d("GDTUtils", "onVideoError: ");
    }

    @Override
    public void onVideoStop() {
        Log.d("GDTUtils", "onVideoStop");
    }

    @Override
    public void onVideoClicked() {
        Log.d("GDTUtils", "onVideoClicked");
    }
}
