/*
 * Interstitial ad callback that reports a stat event and an error code each time the ad is
 * dismissed and does nothing when the ad is shown or fails.
 */
package main.java.com.zhangyu.ui.activity;

import com.landeza.admodule.ad.interstitial.InterstitialCallback;
import com.landeza.track.ErrorCodeReporter;
import com.landeza.track.StatsReporter;

public final class AdCallbackImpl implements InterstitialCallback {
   AdCallbackImpl() {
   }

   @Override
   public void onDismissed() {
      StatsReporter.INSTANCE.reportStatEvent(502);
      ErrorCodeReporter.INSTANCE.reportErrorCode(20008);
   }

   @Override
   public void onShown() {
   }

   @Override
   public void onFailed() {
   }
}
