/*
 * Receives the result of one native ad request made by GdtAdManager.loadExpress and writes it into
 * that manager's shared mAdData and isUsingCache fields. fromCache decides what happens next. When
 * it is true, the first ad goes to the manager's handler as message 0 and is marked as used. When
 * it is false, the ad is only stored for a later show. A failed request is reported and handed to
 * InfoStreamManager as a fallback.
 */
package com.landeza.admodule.ad;

import android.os.Message;
import android.util.Log;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.ad.infostream.InfoStreamManager;
import com.landeza.admodule.tracking.AdRecordReporter;

import java.util.List;

class ExpressLoadListener implements NativeADUnifiedListener {
    final GdtAdManager manager;

    /**
     * True when the request was made to show an ad now, false when it only preloads one.
     */
    final boolean fromCache;
    final String posId;

    ExpressLoadListener(final GdtAdManager manager, final boolean fromCache, final String posId) {
        this.manager = manager;
        this.fromCache = fromCache;
        this.posId = posId;
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d("GDTUtils", "onNo自渲染2.0加载失败,错误码：" + adError.getErrorCode() + "  msg：" + adError.getErrorMsg());
        AdRecordReporter.report(AdManager.getAppId(), AdManager.getSecretKey(), String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
        Log.d("GDTUtils", "XXXXX loadExpressInfoStream: use   2");
        // A show's fallback tells the show's caller; a preload's fallback outcome is not acted on.
        InfoStreamManager.getInstance().loadExpressAd(manager.container, fromCache ? InfoStreamManager.getInstance().callback : new InfoStreamFallbackListener(this), 260, fromCache);

    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> adList) {
        // A null or empty list is ignored, so mAdData and isUsingCache keep their earlier values.
        if (null != adList && adList.size() > 0) {
            if (fromCache) {
                Message msg = Message.obtain();
                msg.what = 0;
                manager.mAdData = adList.get(0);
                // Shown now, so the next show or preload loads a fresh one.
                manager.isUsingCache = true;
                msg.obj = manager.mAdData;
                manager.handler.sendMessage(msg);
                AdRecordReporter.report(AdManager.getAppId(), 0, "90110", posId, "1");
                Log.d("GDTUtils", "loadGDTExpress: 广点通信息流没有使用了缓存");
            } else {
                // Only the first ad is kept; with isUsingCache false, a later loadExpress with
                // fromCache true renders it without a new request.
                manager.mAdData = adList.get(0);
                manager.isUsingCache = false;
                Log.d("GDTUtils", "loadGDTExpress: 广点通信息流缓存");
            }
        }
    }
}
