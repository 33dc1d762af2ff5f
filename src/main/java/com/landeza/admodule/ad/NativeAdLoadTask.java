/*
 * Runnable that passes one native ad to renderAd on the ExpressHandler's outer object, holding
 * both references until it runs.
 */
package com.landeza.admodule.ad;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 填充原生广告内容
 */
class NativeAdLoadTask implements Runnable {
    final GdtAdManager.ExpressHandler holder;
    final NativeUnifiedADData nativeAd;

    NativeAdLoadTask(GdtAdManager.ExpressHandler expressHandler, NativeUnifiedADData nativeUnifiedADData) {
        this.holder = expressHandler;
        this.nativeAd = nativeUnifiedADData;
    }

    @Override
    public void run() {
        // holder.outer is read when the task runs, not when it is built.
        holder.outer.renderAd(nativeAd);
    }
}
