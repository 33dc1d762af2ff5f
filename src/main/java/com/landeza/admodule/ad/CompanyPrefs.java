/*
 * Keeps the chosen ad company for each ad type as an int in SharedPreferences through SpUtils, one
 * fixed key per type, with AdManager's application as the context. Callers share one lazily
 * created instance, and each getter returns 0 for a key that was never written.
 */
package com.landeza.admodule.ad;

import com.landeza.admodule.AdManager;
import com.landeza.admodule.util.SpUtils;

public class CompanyPrefs {
    private static CompanyPrefs instance = null;

    private CompanyPrefs() {
    }

    /**
     * Builds the single instance on first use; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static CompanyPrefs getInstance() {
        if (instance == null) {
            synchronized (CompanyPrefs.class) {
                if (instance == null) {
                    instance = new CompanyPrefs();
                }
            }
        }
        return instance;
    }

    public int getRewardVideoCompany() {
        // The int cast relies on the stored value being an Integer, which is what the matching
        // setter writes.
        return (int) SpUtils.get(AdManager.getApplication(), "reward_video_company", 0);
    }

    public int getInfoStreamCompany() {
        return (int) SpUtils.get(AdManager.getApplication(), "info_stream_company", 0);
    }

    public int getInsertCompany() {
        return (int) SpUtils.get(AdManager.getApplication(), "insert_company", 0);
    }

    public void setSplashCompany(int value) {
        SpUtils.put(AdManager.getApplication(), "splash_company", value);
    }

    public void setRewardVideoCompany(int value) {
        SpUtils.put(AdManager.getApplication(), "reward_video_company", value);
    }

    public void setInfoStreamCompany(int value) {
        SpUtils.put(AdManager.getApplication(), "info_stream_company", value);
    }

    public void setInsertCompany(int value) {
        SpUtils.put(AdManager.getApplication(), "insert_company", value);
    }
}
