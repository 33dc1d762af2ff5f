/*
 * Static helpers that read device facts from system services and display metrics and return each
 * one as a string: the active network's type name, the SIM operator code and the screen diagonal.
 */
package com.landeza.track;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class DeviceInfoUtils {

    /**
     * "WIFI" or "MOBILE", or "" without a connection.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    /**
     * MCC and MNC of the SIM's operator, e.g. "46000".
     */
    public static String getSimOperator(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
    }

    /**
     * Screen diagonal in inches, e.g. "6.1".
     */
    public static String getScreenInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch gives each side in inches, e.g. 1080/420 ≈ 2.57 and
        // 2340/420 ≈ 5.57, whose hypotenuse 6.14 prints as "6.1"; String.format follows the
        // default locale, which may print a comma.
        return String.format("%.1f", Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi));
    }
}
