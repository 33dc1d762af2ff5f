package com.landeza.track;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SignDateUtil {

    /**
     * Today as "yyyy-MM-dd", the key of a daily sign-in.
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * The day the app was installed, as "yyyy-MM-dd".
     */
    public static String getSignDate(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(installed));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Screen size in pixels, as "width*height".
     */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
