/*
 * Keeps the ad SDK's app id and placement ids in SpUtils preferences. setData parses a JSON object
 * and stores seven named ids under keys prefixed GDT_. The two getters read back the app id and
 * the reward video id. When the stored value is empty, they fall back to the value AdManager
 * holds.
 */
package com.landeza.admodule.ad;

import android.content.Context;
import android.util.Log;

import com.landeza.admodule.AdManager;
import com.landeza.admodule.util.SpUtils;

import org.json.JSONObject;

public class GdtIdConfig {
    public static GdtIdConfig instance;
    private static final String TAG = "a";

    private GdtIdConfig() {
    }

    /**
     * Lazily creates the single instance under a double-checked lock. It holds no fields of its
     * own, so all data lives in preferences.
     */
    public static GdtIdConfig getInstance() {
        if (instance == null) {
            synchronized (GdtIdConfig.class) {
                if (instance == null) {
                    instance = new GdtIdConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 获取gdtAppId
     */
    public String getAppId(Context context) {
        // An empty stored value falls back to AdManager's configured app id.
        String gdtAppId = (String) SpUtils.get(context, "GDT_app_id", "");
        if (gdtAppId.equals("")) {
            gdtAppId = AdManager.getGdtAppId();
        }
        return gdtAppId;
    }

    /**
     * 获取激励视频广告的广告位ID
     */
    public String getRewardVideoId(Context context) {
        // Uses the same fallback rule as getAppId, but with the reward video placement.
        String gdtRewardId = (String) SpUtils.get(context, "GDT_rewardvideo_id", "");
        if (gdtRewardId.equals("")) {
            gdtRewardId = AdManager.getGdtRewardVideoId();
        }
        return gdtRewardId;
    }

    /**
     * 处理数据
     *
     * @param context
     */
    public void setData(Context context, String data) {
        // All seven keys must be present, because getString throws on a missing key and the catch
        // only prints the trace. Since every read comes before the first write, a single missing
        // key means nothing is stored.
        try {
            Log.d(TAG, "setData: 处理数据" + data);
            JSONObject jsonObject = new JSONObject(data);
            String gdtAppId = jsonObject.getString("app_id");
            String gdtRewardId = jsonObject.getString("rewardvideo_id");
            String gdtSplashId = jsonObject.getString("splash_id");
            String gdtInfoStreamId = jsonObject.getString("info_stream_id");
            String gdtExpressInfoStreamId = jsonObject.getString("express_info_stream_id");
            String gdtInsertId = jsonObject.getString("insert_id");
            String gdtBannerId = jsonObject.getString("banner_id");
            Log.d(TAG, "setData: 处理完毕");

            // Each id is written under its own key; the banner, splash, info stream and insert ids
            // are stored here, but this class never reads them.
            if (gdtAppId != null) {
                SpUtils.put(context, "GDT_app_id", gdtAppId);
            }
            if (gdtRewardId != null) {
                SpUtils.put(context, "GDT_rewardvideo_id", gdtRewardId);
            }
            if (gdtBannerId != null) {
                SpUtils.put(context, "GDT_banner_id", gdtBannerId);
            }
            if (gdtSplashId != null) {
                SpUtils.put(context, "GDT_splash_id", gdtSplashId);
            }
            if (gdtInfoStreamId != null) {
                SpUtils.put(context, "GDT_info_stream_id", gdtInfoStreamId);
            }
            if (gdtExpressInfoStreamId != null) {
                SpUtils.put(context, "GDT_express_info_stream_id", gdtExpressInfoStreamId);
            }
            if (gdtInsertId != null) {
                SpUtils.put(context, "GDT_insert_id", gdtInsertId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
