package com.landeza.admodule.ad.reward;

import android.util.Log;

import androidx.annotation.Nullable;

import com.landeza.admodule.AdManager;
import com.landeza.admodule.tracking.AdRecordReporter;

import java.util.List;

/**
 * Load result listener for KsRewardManager. showOnLoad comes from the isCache flag.
 */
class KsLoadListener implements com.kwad.sdk.e.a.a.a_2 {
    final KsRewardManager manager;
    final boolean showOnLoad;
    final RewardCallback callback;
    KsLoadListener(KsRewardManager manager, boolean showOnLoad, RewardCallback callback) {
        this.manager = manager;
        this.showOnLoad = showOnLoad;
        this.callback = callback;
    }

    @Override
    public void a(int errorCode, String msg) {
        // Errors are logged and reported, but no callback is invoked.
        Log.d(manager.TAG, "onError: " + errorCode + msg);
        AdRecordReporter.report(AdManager.getAppId(), AdManager.getSecretKey(), String.valueOf(errorCode), msg);
    }

    @Override
    public void a(@Nullable List<com.kwad.sdk.e.a.c> list) {
        // The list is stored as given, even when null or empty. Only a list with an ad is shown,
        // since showAd loads again when it finds nothing to play.
        manager.adList = list;
        if (showOnLoad && list != null && list.size() > 0)
            manager.showAd(callback);
    }
}
