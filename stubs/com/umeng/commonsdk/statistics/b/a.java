package com.umeng.commonsdk.statistics.b;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/** Stand-in for Umeng's device helper. */
public class a {
    /** The name of this process. */
    public static String a(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return context.getPackageName();
    }
}
