/*
 * Reacts to a finished rewarded video from VideoAdTask. It counts the view toward the showAd cap,
 * tells the game the ad was watched, and reports stat 500 and error code 1000. It then reports one
 * more code chosen by the task's adType.
 */
package com.landeza.game;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.landeza.admodule.ad.reward.RewardCallback;
import com.landeza.track.ErrorCodeReporter;
import com.landeza.track.StatsReporter;

import java.util.HashMap;
import java.util.Map;

class VideoAdListener implements RewardCallback {
    VideoAdListener(VideoAdTask task) {
        this.task = task;
    }

    /**
     * Source of adType, which is the type argument of showAd(1, type).
     */
    final VideoAdTask task;
    @Override
    public void onFinished() {
        // The default 0 covers a first view; the incremented value is what showAd compares against
        // 30.
        int num = SPUtils.getInstance().getInt("video_ad_num", 0);
        SPUtils.getInstance().put("video_ad_num", num + 1);
        // Sent as {"watcherAd":true} for every type, before the per-type codes.
        Map<String, Boolean> map = new HashMap<>();
        map.put("watcherAd", true);
        GameCommunicateComp.finishTaskCallBack(new Gson().toJson(map), GameCommunicateComp.watchAdCallBack);
        StatsReporter.instance.reportStatEvent(500);
        ErrorCodeReporter.instance.reportErrorCode(1000);
        // Maps adType to an extra code; for example, 2 gives 20003 and 100 gives 20024. Type -5
        // instead sends "1" to the game as showStreamAdCallBack, and types without a case add
        // nothing.
        switch (task.adType) {
            case 1:
                ErrorCodeReporter.instance.reportErrorCode(20009);
                break;
            case 2:
                ErrorCodeReporter.instance.reportErrorCode(20003);
                break;
            case 3:
                ErrorCodeReporter.instance.reportErrorCode(20011);
                break;
            case 4:
                ErrorCodeReporter.instance.reportErrorCode(20012);
                break;
            case 5:
                ErrorCodeReporter.instance.reportErrorCode(20013);
                break;
            case 6:
                ErrorCodeReporter.instance.reportErrorCode(20014);
                break;
            case 7:
                ErrorCodeReporter.instance.reportErrorCode(20004);
                break;
            case 8:
                ErrorCodeReporter.instance.reportErrorCode(20016);
                break;
            case 9:
                ErrorCodeReporter.instance.reportErrorCode(20017);
                break;
            case 10:
                ErrorCodeReporter.instance.reportErrorCode(20018);
                break;
            case 11:
                ErrorCodeReporter.instance.reportErrorCode(20019);
                break;
            case 12:
                ErrorCodeReporter.instance.reportErrorCode(20020);
                break;
            case 13:
                ErrorCodeReporter.instance.reportErrorCode(20021);
                break;
            case 14:
                ErrorCodeReporter.instance.reportErrorCode(20022);
                break;
            case 15:
                ErrorCodeReporter.instance.reportErrorCode(20023);
                break;
            case 16:
                ErrorCodeReporter.instance.reportErrorCode(20026);
                break;
            case 17:
                ErrorCodeReporter.instance.reportErrorCode(20027);
                break;
            case 18:
                ErrorCodeReporter.instance.reportErrorCode(20028);
                break;
            case 100:
                ErrorCodeReporter.instance.reportErrorCode(20024);
                break;
            case -5:
                GameCommunicateComp.finishTaskCallBack("1", GameCommunicateComp.showStreamAdCallBack );
                break;

        }
    }
}
