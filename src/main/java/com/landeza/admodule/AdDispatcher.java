package com.landeza.admodule;

import java.util.List;

/**
 * Receives the parsed ad list from AdManager: the refetched list carries the company configs, the
 * first fetch the ads to show.
 */
public class AdDispatcher {
    private static AdDispatcher instance;
    private List<AdData> companyConfigs;
    private List<AdData> ads;

    public static synchronized AdDispatcher getInstance() {
        if (instance == null) {
            instance = new AdDispatcher();
        }
        return instance;
    }

    public void applyCompanyConfigs(List<AdData> adList) {
        companyConfigs = adList;
    }

    public void showAds(List<AdData> adList) {
        ads = adList;
    }
}
