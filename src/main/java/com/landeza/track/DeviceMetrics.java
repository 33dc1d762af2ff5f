package com.landeza.track;

import android.content.Context;

public class DeviceMetrics {

    /**
     * Screen density in dots per inch, e.g. "480".
     */
    public static String getMetrics(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }
}
