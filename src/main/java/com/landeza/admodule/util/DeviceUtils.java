/*
 * Returns the screen width in pixels from the application's display metrics; AdManager's
 * application must already be set.
 */
package com.landeza.admodule.util;

import com.landeza.admodule.AdManager;

public class DeviceUtils {
    /**
     * Screen width in pixels.
     */
    public static int getWidth() {
        return AdManager.getApplication().getResources().getDisplayMetrics().widthPixels;
    }
}
