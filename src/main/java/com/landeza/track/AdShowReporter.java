/*
 * Maps an ad index to a report mode (1000 gives 4, 1001 gives 5, any other gives 0) and a flag. It
 * then starts a new thread running AdShowTask with the device model, so the caller never waits on
 * the network.
 */
package com.landeza.track;

import android.os.Build;

public class AdShowReporter {

    /**
    * 用于上报广告曝光
     * @param index 广告id
     * @param value 上报的附加值
     */
    public static void reportAdShow(int index, String value) {
        // Only indices 15 to 17 inclusive are flagged, which makes mode 0 send the value along.
        boolean specialAd = index >= 15 && index <= 17;
        final int mode;
        switch (index) {
            case 1000:
                mode = 4;
                break;
            case 1001:
                mode = 5;
                break;
            default:
                mode = 0;
        }
        // Spaces are removed because the model goes into a URL query, e.g. "Pixel 7" becomes
        // "Pixel7".
        String deviceType = Build.MODEL.replace(" ", "");
        try {
            new Thread(new AdShowTask(mode, specialAd, index, value, deviceType)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static final int APP_ID = Integer.parseInt("210003");
}
