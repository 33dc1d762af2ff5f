package com.landeza.track;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.SPUtils;

public class DeviceUtils {

    /**
     * The phone's IMEI; where the system withholds it (no READ_PHONE_STATE, or Android 10 and
     * later), the device id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (imei != null) {
                return imei;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return getDeviceId(context);
    }

    /**
     * The Android id, stable for this device and app.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The user id of the last login, or the device id before any login.
     */
    public static String getAccountId(Context context) {
        int userId = SPUtils.getInstance().getInt("USER_ID");
        return userId > 0 ? String.valueOf(userId) : getDeviceId(context);
    }
}
