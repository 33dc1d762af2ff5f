/*
 * Created in playAd and passed to currentAd.a(...). d() sets the playing flag and reports 90200.
 * b() finishes the manager's current callback and clears the flag, which resumes sequential ads
 * when autoPlay is off. c() reports 90201.
 */
package com.landeza.admodule.ad.reward;

import com.landeza.admodule.AdManager;
import com.landeza.admodule.ad.KsConfigStore;
import com.landeza.admodule.tracking.AdRecordReporter;

class KsPlayStateListener implements com.kwad.sdk.e.a.c.a {
    final KsRewardManager manager;
    KsPlayStateListener(KsRewardManager manager) {
        this.manager = manager;
    }
    @Override
    public void a() {
    }

    @Override
    public void b() {
        if (manager.callback != null)
            manager.callback.onFinished();
        AdLoader.setRewardVideoPlaying(false);
    }

    @Override
    public void a(int type, int extra) {
    }

    @Override
    public void c() {
        AdRecordReporter.report(AdManager.getAppId(), 0, "90201", KsConfigStore.getInstance().getRewardVideoId(AdManager.getApplication()), "0");
    }

    @Override
    public void d() {
        AdLoader.setRewardVideoPlaying(true);
        AdRecordReporter.report(AdManager.getAppId(), 0, "90200", KsConfigStore.getInstance().getRewardVideoId(AdManager.getApplication()), "0");
    }

    @Override
    public void e() {
    }
}
