/*
 * Reward callback whose finish handler does nothing; it only keeps the AdManager that created it.
 */
package com.landeza.admodule;

import com.landeza.admodule.ad.reward.RewardCallback;

class AdCallbackNoop implements RewardCallback {

    final AdManager adManager;

    AdCallbackNoop(AdManager adManager) {
        this.adManager = adManager;
     }

    @Override
    public void onFinished() {

    }
}
