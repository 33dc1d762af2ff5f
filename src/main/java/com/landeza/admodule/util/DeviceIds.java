package com.landeza.admodule.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.landeza.admodule.AdManager;

/**
 * Device ids sent with the ad requests and records: userId/userId2 are the IMEIs of SIM slots 1
 * and 2 (ANDROID_ID stands in for the first when no IMEI can be read).
 */
public class DeviceIds {
    public static String getUserId() {
        String imei = getImei(0);
        return imei.isEmpty() ? getAndroidId() : imei;
    }

    public static String getUserId2() {
        return getImei(1);
    }

    /**
     * ANDROID_ID|IMEI 1|IMEI 2
     */
    public static String getAllIds() {
        return getAndroidId() + "|" + getImei(0) + "|" + getImei(1);
    }

    @SuppressLint("HardwareIds")
    private static String getAndroidId() {
        return Settings.Secure.getString(AdManager.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // Without READ_PHONE_STATE (or from Android 10 on) the IMEI can't be read: "".
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getImei(int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) AdManager.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? tm.getDeviceId(slot) : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
