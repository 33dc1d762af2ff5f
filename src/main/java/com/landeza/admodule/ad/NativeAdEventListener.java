/*
 * Handles interaction events for one bound native ad. Exposure, clicks and errors are only logged.
 * Each status change rewrites the manager's download button label from this ad's current app
 * status.
 */
package com.landeza.admodule.ad;

import android.util.Log;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

class NativeAdEventListener implements NativeADEventListener {
    final GdtAdManager manager;
    final NativeUnifiedADData adData;

    NativeAdEventListener(final GdtAdManager manager, final NativeUnifiedADData adData) {
        this.manager = manager;
        this.adData = adData;
    }

    @Override
    public void onADExposed() {
        Log.d("GDTUtils", "onADExposed: ");
    }

    @Override
    public void onADClicked() {
        // The click URL comes from the SDK class's static ext map, not from this ad object.
        Log.d("GDTUtils", "onADClicked:  clickUrl ext: " + NativeUnifiedADData.ext.get("clickUrl") + "  ad：" + adData.toString());
    }

    @Override
    public void onADError(AdError adError) {
        Log.d("GDTUtils", "onADError error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());

    }

    @Override
    public void onADStatusChanged() {
        Log.d("GDTUtils", "onADStatusChanged: ");
        // Updates the manager's current downloadButton, which bindViews may have pointed at a
        // newer layout.
        GdtAdManager.updateDownloadButton(manager.downloadButton, adData);
    }
}
