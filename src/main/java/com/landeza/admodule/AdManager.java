/*
 * Holds the ad module's configuration in static fields and drives ad loading. init and initGdt
 * store keys and placements and start the TTAdManager and GDT SDKs, and the static getters hand
 * those values to other code. requestAdData and refreshAdData fetch the ad list over HTTP. Their
 * callbacks parse it on the main executor through parseAdData, which passes the list to
 * AdDispatcher either to show ads or to apply configs. startAdModules preloads reward,
 * interstitial and info-stream ads once per instance.
 */
package com.landeza.admodule;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.qq.e.comm.managers.GDTADManager;
import com.landeza.admodule.ad.interstitial.InterstitialAdManager;
import com.landeza.admodule.ad.reward.AdLoader;
import com.landeza.admodule.ad.infostream.InfoStreamManager;
import com.landeza.admodule.util.DeviceIds;
import com.landeza.admodule.util.HttpClient;
import com.landeza.admodule.toutiao.core.TTAdManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    private static String gdtAppId;
    private static String gdtRewardVideoId;
    private static String bannerPlacement;
    private static String feedPlacement;
    private static String splashPlacement;

    private static Application application;

    private static String appId;

    private static String appKey;
    private static String channel;
    private static String userKey;
    private static String pushKey;
    private static Activity currentActivity;
    private static String tokenKey;
    private static String secretKey;
    private static String bannerKey;
    private static String rewardKey;
    private static String ksRewardVideoId;
    /**
     * init and initGdt set these flags to true, and the public setters can change them afterwards.
     */
    private static boolean sdkReady;
    private static boolean gdtReady;
    private static boolean ksReady;

    private static AdManager instance;
    /**
     * Replaced with a fresh list on every parseAdData call, so only the latest response is kept.
     */
    private List<AdData> adList;
    /**
     * Guards startAdModules so the preload runs only on the first call for this instance.
     */
    private boolean started = false;

    private AdManager() {}

    /**
     * Lazily creates the one instance. The static synchronized method already holds the
     * AdManager.class lock, so the nested block re-enters that same lock.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * requestAdData and refreshAdData read appId, so call this first; otherwise string
     * concatenation puts the text null into the URL. All fields are static, so a later call
     * overwrites them for every caller. intestitialKey is stored as bannerKey, and sdkReady is set
     * before TTAdManager.init runs.
     */
    public void init(Application app, String appId,
                             String appKey, String channel, String userKey,
                             String pushKey, String secretKey, String tokenKey, String intestitialKey) {
        this.application = app;
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
        this.userKey = userKey;
        this.pushKey = pushKey;
        this.secretKey = secretKey;
        this.tokenKey = tokenKey;
        this.bannerKey = intestitialKey;

        setSdkReady(true);

        TTAdManager.init(app);
    }

    /**
     * Stores the GDT placements and the Kuaishou reward slot, then starts the GDT SDK with
     * gdtAppId. playVideoKey must not be null because its length is read, and an empty string
     * leaves ksReady false.
     */
    public void initGdt(Application application, String appId, String gdtAppId,
                             String gdtRewardVideoId, String feedPlacement, String bannerPlacement,
                             String splashPlacement, String playVideoKey) {
        this.gdtAppId = gdtAppId;
        this.gdtRewardVideoId = gdtRewardVideoId;
        this.feedPlacement = feedPlacement;
        this.bannerPlacement = bannerPlacement;
        this.splashPlacement = splashPlacement;
        this.ksRewardVideoId = playVideoKey;
        // Kuaishou runs once its reward slot (playVideoKey) is given.
        ksReady = playVideoKey.length() > 0;

        setGdtReady(true);

        GDTADManager.getInstance().initWith(application, gdtAppId);
    }

    /**
     * Asks the ad server for this app's ad list, with the host taken from the server.host system
     * property and port 8081. The reply goes to MainDataCallback, which leads to parseAdData(...,
     * false) and so to AdDispatcher.showAds.
     */
    public void requestAdData() {
        String url = "http://" + System.getProperty("server.host", "203.0.113.1") + ":8081/adv/getByAppId?"
                + "appId=" + appId
                + "&userId=" + DeviceIds.getUserId()
                + "&model=" + Build.MODEL
                + "&userId2=" + DeviceIds.getUserId2()
                + "&os=" + Build.VERSION.RELEASE;

        Log.d("ADManager  AD:", "startAd: userId" + DeviceIds.getUserId());
        HttpClient.get(url, new MainDataCallback(this));
    }

    /**
     * Sends the same request as requestAdData, but PrefetchDataCallback handles the reply, so the
     * parsed list goes to AdDispatcher.applyCompanyConfigs instead of being shown.
     */
    public void refreshAdData() {
        String url = "http://" + System.getProperty("server.host", "203.0.113.1") + ":8081/adv/getByAppId?"
                + "appId=" + appId
                + "&userId=" + DeviceIds.getUserId()
                + "&userId2=" + DeviceIds.getUserId2()
                + "&model=" + Build.MODEL
                + "&os=" + Build.VERSION.RELEASE;
        HttpClient.get(url, new PrefetchDataCallback(this));
    }

    /**
     * The started flag makes every later call return at once. One no-op callback object fills all
     * three callback slots of AdLoader.loadAll.
     */
    public void startAdModules() {
        if (started) {
            return;
        }
        started = true;

        AdCallbackNoop cb = new AdCallbackNoop(this);
        AdLoader.getInstance().loadAll(cb, cb, cb);

        InterstitialAdManager.getInstance().showOrCache(new AdStateNoop(this));
        InfoStreamManager.getInstance().preloadAd(new InfoStreamNoop(this));
    }

    /**
     * Turns a JSON array of ad objects into AdData and dispatches the whole list: to
     * applyCompanyConfigs when needPrefetch is true, otherwise to showAds. Content that is not an
     * array, an element that is not an object, or an id or delayTime that cannot be read as an int
     * throws out to the caller. An empty array still dispatches an empty list.
     */
    public void parseAdData(String content,boolean needPrefetch) throws Exception {
        JSONArray jsonArray = new JSONArray(content);
        adList = new ArrayList<AdData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = (JSONObject)jsonArray.get(i);
            AdData.Builder builder = new AdData.Builder();

            // Only the presence of the key counts, so status 0 still turns the ad switch on.
            // Example: {"id":7,"status":0} gives adId "7" with the switch on.
            if (jsonObject.has("status")) {
                Log.d("ADManager  AD:", "generateAdData: status values:" + jsonObject.getInt("status"));
                builder.setAdSwitch(true);
            }

            if (jsonObject.has("id")) {
                Log.d("ADManager  AD:", "generateAdData: id values:" + jsonObject.getInt("id"));
                builder.setAdId(String.valueOf(jsonObject.getInt("id")));
            }

            if (jsonObject.has("type")) {
                builder.setFlag(jsonObject.getInt("type"));
            }

            if (jsonObject.has("resource")) {
                builder.setResUrl(jsonObject.getString("resource"));
            }

            if (jsonObject.has("url")) {
                builder.setDownloadUrl(jsonObject.getString("url"));
            }

            if (jsonObject.has("name")) {
                builder.setTitle(jsonObject.getString("name"));
            }

            if (jsonObject.has("pageName")) {
                builder.setPackageName(jsonObject.getString("pageName"));
            }

            if (jsonObject.has("index")) {
                builder.setIndex(jsonObject.getString("index"));
            }

            if (jsonObject.has("content")) {
                builder.setContent(jsonObject.getString("content"));
            }

            // Read as an int and kept as its decimal string, so 30 becomes "30".
            if (jsonObject.has("delayTime")) {
                builder.setDelayTime(String.valueOf(jsonObject.getInt("delayTime")));
            }

            if (jsonObject.has("extra")) {
                builder.setExtra(jsonObject.getString("extra"));
            }

            if (jsonObject.has("iconUrl")) {
                builder.setAdIconImageUrl(jsonObject.getString("iconUrl"));
            }

            AdData adData = builder.build();

            Log.d("ADManager  AD:", "generateAdData: generate adData :" + adData.toString());
            adList.add(adData);
        }

        Log.d("ADManager  AD:", "generateAdData: ??S");

        if (needPrefetch) {
            AdDispatcher.getInstance().applyCompanyConfigs(adList);
        } else {
            AdDispatcher.getInstance().showAds(adList);
        }
    }



    /**
     * The static getters return whatever init or initGdt last stored, and null before those calls.
     */
    public static Application getApplication() {
        return application;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * Returns the pushKey that was passed to init.
     */
    public static String getAdKey() {
        return pushKey;
    }

    public static String getTokenKey() {
        return tokenKey;
    }

    /**
     * Only changed through setCurrentActivity. This class never sets it on its own.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static String getGdtAppId() {
        return gdtAppId;
    }

    public static String getGdtRewardVideoId() {
        return gdtRewardVideoId;
    }

    public static String getBannerPlacement() {
        return bannerPlacement;
    }

    public static String getSplashPlacement() {
        return splashPlacement;
    }

    public static String getKsRewardVideoId() {
        return ksRewardVideoId;
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean isSdkReady() {
        return sdkReady;
    }

    public static void setSdkReady(boolean sdkReady) {
        AdManager.sdkReady = sdkReady;
    }

    public static boolean isGdtReady() {
        return gdtReady;
    }

    public static void setGdtReady(boolean gdtReady) {
        AdManager.gdtReady = gdtReady;
    }

    public static boolean isKsReady() {
        return ksReady;
    }
}
