package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT (Tencent ads) SDK's GDTADManager, which no registry serves. */
public class GDTADManager {
    private static final GDTADManager instance = new GDTADManager();
    /** A test sets this to make the next GDT ad load answer "no ad"; off by default. */
    public static boolean noAd;

    public static GDTADManager getInstance() {
        return instance;
    }

    public boolean initWith(Context context, String appId) {
        return true;
    }

    /** Called by each load: the "no ad" error when noAd is set (and clears it), else null. */
    public static AdError takeNoAd() {
        if (!noAd) return null;
        noAd = false;
        return new AdError(5004, "no ad");
    }
}
