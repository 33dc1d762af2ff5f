package com.landeza.admodule;

import android.app.Application;
import android.content.Intent;

import com.landeza.admodule.ad.CompanyPrefs;
import com.landeza.admodule.ad.GdtIdConfig;
import com.landeza.admodule.ad.KsConfigStore;
import com.landeza.admodule.ad.TtConfigStore;
import com.landeza.admodule.ad.state.AdIndexHolder;
import com.landeza.admodule.floatbutton.FloatWindowManager;
import com.landeza.admodule.notification.NotificationSource;
import com.landeza.admodule.notification.NotificationSourceImpl;
import com.landeza.admodule.taskqueue.Task;
import com.landeza.admodule.taskqueue.TaskBase;
import com.landeza.admodule.taskqueue.adtask.AdLoadTask;
import com.landeza.admodule.taskqueue.adtask.ExpressAdTask;
import com.landeza.admodule.taskqueue.adtask.FullscreenAdTask;
import com.landeza.admodule.taskqueue.adtask.RewardAdTask;
import com.landeza.admodule.ui.InsetActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each entry of the server's ad list to the module its type names. Every list carries the
 * company choices and slot ids; the first fetch (showAds) also shows the ads.
 */
public class AdDispatcher {
    // extra: the company (1 GDT, else TT) of each ad kind: splash, reward_video, info_stream, insert;
    // index: AdIndexHolder's current index
    static final int COMPANY = 1;
    // extra: the slot ids of one SDK: app_id, rewardvideo_id, splash_id, info_stream_id,
    // express_info_stream_id, insert_id, banner_id
    static final int GDT_IDS = 2;
    static final int KS_IDS = 3;
    static final int TT_IDS = 4;
    // content: the shortcut notification's items (NotificationSourceImpl.setData)
    static final int NOTIFICATION = 5;
    // iconUrl: the float button's image; url: the page its tap opens
    static final int FLOAT_BUTTON = 6;
    // The ad sequence, in list order; name: the task's name, delayTime: ms before it starts.
    // The TT insert screen (InsetActivity) asks for the next ad itself when it closes.
    static final int INSERT_SCREEN = 7;
    static final int INTERSTITIAL = 8;
    static final int GDT_INTERSTITIAL = 9;
    static final int FULLSCREEN_VIDEO = 10;
    static final int REWARD_VIDEO = 11;

    private static AdDispatcher instance;

    public static synchronized AdDispatcher getInstance() {
        if (instance == null) {
            instance = new AdDispatcher();
        }
        return instance;
    }

    public void applyCompanyConfigs(List<AdData> adList) throws Exception {
        dispatch(adList, null);
    }

    public void showAds(List<AdData> adList) throws Exception {
        List<Task> sequence = new ArrayList<>();
        dispatch(adList, sequence);
        SequentialAdManager.getInstance().setSequence(sequence);
    }

    /** Without a sequence to fill, only the company choices and slot ids are taken. */
    private void dispatch(List<AdData> adList, List<Task> sequence) throws Exception {
        final Application app = AdManager.getApplication();
        for (AdData ad : adList) {
            if (sequence == null && ad.getFlag() > TT_IDS) {
                continue;
            }
            TaskBase task = null;
            switch (ad.getFlag()) {
                case COMPANY:
                    JSONObject company = new JSONObject(ad.getExtra());
                    CompanyPrefs.getInstance().setSplashCompany(company.getInt("splash"));
                    CompanyPrefs.getInstance().setRewardVideoCompany(company.getInt("reward_video"));
                    CompanyPrefs.getInstance().setInfoStreamCompany(company.getInt("info_stream"));
                    CompanyPrefs.getInstance().setInsertCompany(company.getInt("insert"));
                    AdIndexHolder.setCurrentIndex(Integer.parseInt(ad.getIndex()));
                    break;
                case GDT_IDS:
                    GdtIdConfig.getInstance().setData(app, ad.getExtra());
                    break;
                case KS_IDS:
                    KsConfigStore.getInstance().saveConfig(app, ad.getExtra());
                    break;
                case TT_IDS:
                    TtConfigStore.getInstance().saveConfig(app, ad.getExtra());
                    break;
                case NOTIFICATION:
                    NotificationSource notification = new NotificationSourceImpl();
                    notification.init(app);
                    notification.setData(ad.getContent());
                    break;
                case FLOAT_BUTTON:
                    FloatWindowManager.getInstance().show(ad.getAdIconImageUrl(), ad.getDownloadUrl());
                    break;
                case INSERT_SCREEN:
                    task = new TaskBase() {
                        @Override
                        public void doTask() {
                            app.startActivity(new Intent(app, InsetActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            taskDone();
                        }
                    };
                    break;
                case INTERSTITIAL:
                    task = new AdLoadTask(ad.getTitle());
                    break;
                case GDT_INTERSTITIAL:
                    task = new ExpressAdTask(ad.getTitle());
                    break;
                case FULLSCREEN_VIDEO:
                    task = new FullscreenAdTask(ad.getTitle());
                    break;
                case REWARD_VIDEO:
                    task = new RewardAdTask(ad.getTitle());
                    break;
            }
            if (task != null) {
                sequence.add(task.withDelay(Integer.parseInt(ad.getDelayTime())));
            }
        }
    }
}
