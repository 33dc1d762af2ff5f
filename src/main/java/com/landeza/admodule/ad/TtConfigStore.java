/*
 * Stores the TT ad IDs from a server JSON reply in SharedPreferences and reads two of them back.
 * The caller supplies the Context. saveConfig must run before the getters return stored IDs. Until
 * then, the reward-video getter returns AdManager.getChannel() and the express getter returns
 * AdManager.getTokenKey().
 */
package com.landeza.admodule.ad;

import android.content.Context;
import android.util.Log;

import com.landeza.admodule.AdManager;
import com.landeza.admodule.util.SpUtils;

import org.json.JSONObject;

public class TtConfigStore {

    public static TtConfigStore instance = null;

    private TtConfigStore() {
    }

    /**
     * Lazily creates one shared instance; the inner null check stops two threads that both saw
     * null from each creating one.
     */
    public static TtConfigStore getInstance() {
        if (instance == null) {
            synchronized (TtConfigStore.class) {
                if (instance == null) {
                    instance = new TtConfigStore();
                }
            }
        }
        return instance;
    }

    private static final String TAG = "o";

    /**
     * 获取激励视频ID
     */
    public String getRewardVideoId(Context context) {
        String rewardVideoId = (String) SpUtils.get(context, "TT_rewardvideo_id", "");
        // An unset key yields the "" default, which makes this return AdManager.getChannel()
        // instead.
        if (rewardVideoId.equals("")) {
            return AdManager.getChannel();
        }
        return rewardVideoId;
    }

    /**
     * 获取express 信息流id
     */
    public String getExpressInfoStreamId(Context context) {
        String express_info_stream_id = (String) SpUtils.get(context, "TT_express_info_stream_id", "");
        // An empty or unset value returns AdManager.getTokenKey() instead.
        if (express_info_stream_id.equals("")) {
            return AdManager.getTokenKey();
        }
        return express_info_stream_id;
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
            // getString throws when a key is absent. All seven fields are required, and one
            // missing field skips every write.
            String app_id = jsonObject.getString("app_id");
            String rewardvideo_id = jsonObject.getString("rewardvideo_id");
            String splash_id = jsonObject.getString("splash_id");
            String info_stream_id = jsonObject.getString("info_stream_id");
            String express_info_stream_id = jsonObject.getString("express_info_stream_id");
            String insert_id = jsonObject.getString("insert_id");
            String banner_id = jsonObject.getString("banner_id");
            Log.d(TAG, "setData: 处理完毕");
            // Each value goes under its field name with a TT_ prefix, for example
            // express_info_stream_id becomes TT_express_info_stream_id, which
            // getExpressInfoStreamId then reads.
            if (app_id != null) {
                SpUtils.put(context, "TT_app_id", app_id);
            }
            if (rewardvideo_id != null) {
                SpUtils.put(context, "TT_rewardvideo_id", rewardvideo_id);
            }
            if (banner_id != null) {
                SpUtils.put(context, "TT_banner_id", banner_id);
            }
            if (splash_id != null) {
                SpUtils.put(context, "TT_splash_id", splash_id);
            }
            if (info_stream_id != null) {
                SpUtils.put(context, "TT_info_stream_id", info_stream_id);
            }
            if (express_info_stream_id != null) {
                SpUtils.put(context, "TT_express_info_stream_id", express_info_stream_id);
            }
            if (insert_id != null) {
                SpUtils.put(context, "TT_insert_id", insert_id);
            }
        } catch (Exception e) {
            // All reads come before the first write, so a parse failure leaves every stored key,
            // and so both getters, unchanged.
            e.printStackTrace();
        }
    }
}
