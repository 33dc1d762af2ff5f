/*
 * Reports whether a package is installed by asking PackageManager for its info. Any exception,
 * such as NameNotFoundException, yields false.
 */
package com.landeza.admodule.util;

import android.content.Context;

public class PackageUtil {
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
