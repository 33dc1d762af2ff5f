/*
 * Stores the KS ad IDs from a server JSON reply in SharedPreferences and reads the reward-video ID
 * back. The caller passes in the Context. saveConfig must run before getRewardVideoId can return a
 * stored ID. Until then, getRewardVideoId returns AdManager.getKsRewardVideoId().
 */
package com.landeza.admodule.ad;

import android.content.Context;
import android.util.Log;

import com.landeza.admodule.AdManager;
import com.landeza.admodule.util.SpUtils;

import org.json.JSONObject;

public class KsConfigStore {

    public static KsConfigStore instance = null;

    private KsConfigStore() {
    }

    /**
     * Lazily creates one shared instance; the inner null check keeps two racing threads from each
     * creating an instance.
     */
    public static KsConfigStore getInstance() {
        if (instance == null) {
            synchronized (KsConfigStore.class) {
                if (instance == null) {
                    instance = new KsConfigStore();
                }
            }
        }
        return instance;
    }

    private static final String TAG = "n";

    /**
     * 获取激励视频ID
     */
    public String getRewardVideoId(Context context) {
        // An unset key yields the "" default, which falls back to AdManager.getKsRewardVideoId().
        String rewardVideoId = (String) SpUtils.get(context, "KS_rewardvideo_id", "");
        if (rewardVideoId.equals("")) {
            return AdManager.getKsRewardVideoId();
        }
        return rewardVideoId;
    }

    /**
     * 保存配置 JSON
     *
     * @param result json
     */
    public void saveConfig(Context context, String result) {
        // 处理数据
        try {
            Log.d(TAG, "setData: 处理数据" + result);
            // A string that is not a JSON object throws here, so nothing below runs.
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when a key is absent. All seven fields are therefore required, and
            // one missing field skips every write.
            String app_id = jsonObject.getString("app_id");
            String rewardvideo_id = jsonObject.getString("rewardvideo_id");
            String splash_id = jsonObject.getString("splash_id");
            String info_stream_id = jsonObject.getString("info_stream_id");
            String express_info_stream_id = jsonObject.getString("express_info_stream_id");
            String insert_id = jsonObject.getString("insert_id");
            String banner_id = jsonObject.getString("banner_id");
            Log.d(TAG, "setData: 处理完毕");
            // Each value goes under its field name with a KS_ prefix, for example rewardvideo_id
            // becomes KS_rewardvideo_id.
            if (app_id != null) {
                SpUtils.put(context, "KS_app_id", app_id);
            }
            if (rewardvideo_id != null) {
                SpUtils.put(context, "KS_rewardvideo_id", rewardvideo_id);
            }
            if (banner_id != null) {
                SpUtils.put(context, "KS_banner_id", banner_id);
            }
            if (splash_id != null) {
                SpUtils.put(context, "KS_splash_id", splash_id);
            }
            if (info_stream_id != null) {
                SpUtils.put(context, "KS_info_stream_id", info_stream_id);
            }
            if (express_info_stream_id != null) {
                SpUtils.put(context, "KS_express_info_stream_id", express_info_stream_id);
            }
            if (insert_id != null) {
                SpUtils.put(context, "KS_insert_id", insert_id);
            }
        } catch (Exception e) {
            // All seven reads come before the first write, so a parse failure leaves every stored
            // key as it was.
            e.printStackTrace();
        }
    }
}
