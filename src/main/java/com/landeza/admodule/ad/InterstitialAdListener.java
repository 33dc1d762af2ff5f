package com.landeza.admodule.ad;

import android.util.Log;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.tracking.AdRecordReporter;
import com.landeza.admodule.threading.ExecutorManager;

import java.util.Locale;

/**
 * Relays interstitial events to the owner's callback; showOnReceive decides whether a
 * received ad is shown at once.
 */
class InterstitialAdListener implements UnifiedInterstitialADListener {
    final boolean showOnReceive;
    final GdtAdManager owner;

    InterstitialAdListener(GdtAdManager adManager, boolean show) {
        this.owner = adManager;
        this.showOnReceive = show;
    }

    @Override
    public void onADReceive() {
        owner.isCached = true;
        Log.d("GDTUtils", "run: 广点通插屏缓存完毕");
        Log.d("GDTUtils", "eCPM = " + owner.mIAD.getECPM() + " , eCPMLevel = " + owner.mIAD.getECPMLevel());
        // The task is posted on every receive and checks showOnReceive itself, so
        // isCached is true even when nothing is shown.
        ExecutorManager.getInstance().getMainExecutor().execute(new ShowOnReceiveTask(this));
    }

    @Override
    public void onVideoCached() {
        Log.d("GDTUtils", "  onVideoCached");
    }

    @Override
    public void onNoAD(AdError error) {
        String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
        // The toast uses the current activity and is shown before the callback is told of the
        // failure.
        Toast.makeText(AdManager.getCurrentActivity(), msg, Toast.LENGTH_LONG).show();
        owner.callback.onFailed();
        AdRecordReporter.report(AdManager.getAppId(),
                AdManager.getBannerPlacement(),
                String.valueOf(error.getErrorCode()),
                error.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        Log.d("GDTUtils", "  onADOpened");
    }

    @Override
    public void onADExposure() {
        Log.d("GDTUtils", "  onADExposure");
    }

    @Override
    public void onADClicked() {
        // When getExt() returns null, an empty string is logged.
        Log.d("GDTUtils", "  onADClicked : " + (owner.mIAD.getExt() != null ? owner.mIAD.getExt().get("clickUrl") : ""));
    }

    @Override
    public void onADLeftApplication() {
        Log.d("GDTUtils", "  onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Log.d("GDTUtils", "  onADClosed");
        owner.callback.onDismissed();
        // The callback has already been told. The old ad is closed and destroyed, then replaced by
        // a fresh fetch that is not shown. If mIAD is already null, nothing is fetched.
        if (owner.mIAD != null) {
            Log.d("GDTUtils", "onADClosed: iad close!!");
            owner.mIAD.close();
            owner.mIAD.destroy();
            owner.mIAD = null;
            owner.mIAD = owner.getAD(false);
        }
    }
}
