/*
 * Turns a JSON array of ad items into one ongoing custom notification with up to four tappable
 * icon slots. init must run first, because it obtains the notification manager and the builder.
 * setData parses the items, splits them by target_type, and starts one ImageLoadTask per type 0
 * item. Each finished icon reaches bitmapCache through IconLoadedTask on the main thread, which
 * calls showNotification once all icons are cached. showNotification binds each type 0 item to a
 * slot and picks its tap action by whether the item names a package and whether that package is
 * installed.
 */
package com.landeza.admodule.notification;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.landeza.admodule.AdManager;
import com.landeza.admodule.R;
import com.landeza.admodule.service.DownloadService;
import com.landeza.admodule.threading.ExecutorManager;
import com.landeza.admodule.util.PackageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationSourceImpl implements NotificationSource {

    /**
     * Rebuilt on every showNotification call and used as the normal, expanded and heads-up view
     * alike.
     */
    private RemoteViews customNoHeadsUpNotificationView;

    private NotificationManager notificationManager;
    private Application application;

    /**
     * Created once in init and reused, so settings made by earlier showNotification calls carry
     * over.
     */
    private NotificationCompat.Builder notificationBuilder;


    /**
     * Package-visible so that ImageLoadTask and IconLoadedTask can read item URLs and the count; a
     * list position is both the slot index and the cache key.
     */
    List<NotificationBean> type0Items;
    private List<NotificationBean> type1Items;
    private List<NotificationBean> allItems;

    /**
     * Static, so entries accumulate across all instances and every showNotification call; repeated
     * calls add repeated entries for the same package.
     */
    private static List<InstallBean> installRecords = new ArrayList<>();

    @Override
    public void init(Application app) {
        application = app;
        notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(application);
    }

    @Override
    public void setData(String data) {
        // Fresh lists on each call discard the items of a previous setData, but bitmapCache is not
        // cleared here, so earlier icons stay under their index keys.
        allItems = new ArrayList<>();
        type0Items = new ArrayList<NotificationBean>();
        type1Items = new ArrayList<>();
        // Every occurrence of the literal _mvc_ is removed before parsing; replaceAll reads it as
        // a regex, and it contains no special characters.
        String tempData = data.replaceAll("_mvc_","");
        // A non-object element or a missing key throws, which ends the loop at that element; items
        // already parsed are kept and still sorted and loaded below.
        try {
            JSONArray notificationArray = new JSONArray(tempData);
            for(int i=0;i < notificationArray.length();i++){
                JSONObject notificationObj = (JSONObject) notificationArray.get(i);
                NotificationBean notificationBean =
                        new NotificationBean(notificationObj.getString("target_package_name"),
                                notificationObj.getString("target_download_webview_url"),
                                notificationObj.getString("target_webview_url"),
                                notificationObj.getString("target_shortcut_name"),
                                notificationObj.getString("target_icon_url"),
                                notificationObj.getString("target_item_id"),
                                notificationObj.getString("target_intent_action"),
                                notificationObj.getString("target_intent_category"),
                                notificationObj.getString("target_type"));
                allItems.add(notificationBean);
                Log.d("notification ", "setData: 通知栏添加了数据为"+notificationBean.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Items whose target_type is neither "0" nor "1" go into neither list, and only type 0
        // items get icons and slots.
        for(int i=0;i <allItems.size();i++){
            switch (allItems.get(i).getTargetType()){
                case "0":
                    type0Items.add(allItems.get(i));
                    break;
                case "1":
                    type1Items.add(allItems.get(i));
                    break;
            }
        }
        // Relies on init having set application; the notification appears later, asynchronously,
        // once the icons finish.
        loadIcons(application);
    }

    /**
     * 添加有headsup notification的项目
     * */
    final void showNotification() {
        // A new RemoteViews on each call means slot bindings from an earlier call are not carried
        // into this build.
        customNoHeadsUpNotificationView = new RemoteViews(AdManager.getApplication().getPackageName(), R.layout.view_navigation);
        PendingIntent notificationPendingIntent = null;
        notificationBuilder.setCustomBigContentView(customNoHeadsUpNotificationView);
        notificationBuilder.setCustomContentView(customNoHeadsUpNotificationView);
        notificationBuilder.setCustomHeadsUpContentView(customNoHeadsUpNotificationView);
        notificationBuilder.setContentText("");
        notificationBuilder.setContentTitle("");
        // Not auto-cancelled and marked ongoing, so a tap on a slot does not remove the
        // notification.
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Slot i matches list index i and is also the PendingIntent request code. Intents that
        // differ only in extras would otherwise share one PendingIntent, and FLAG_UPDATE_CURRENT
        // would overwrite it.
        for(int i=0;i<type0Items.size();i++) {
            NotificationBean info = type0Items.get(i);
            Intent notificationIntent = new Intent();
            // An empty package name marks a web item: the tap opens an activity matching the
            // item's action and category, passing the web URL and the slot index as extras.
            if (info.getTargetPackageName().equals("")) {
                notificationIntent.setAction(info.getTargetIntentAction());
                notificationIntent.addCategory(info.getTargetIntentCategory());
                notificationIntent.putExtra("urlx", info.getTargetWebviewUrl());
                notificationIntent.putExtra("url_index", "" + i);
                notificationPendingIntent = PendingIntent.getActivity(application, i, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                Log.d("notifcation", "showFourNotificationList: " + (!PackageUtil.isInstalled(AdManager.getApplication(), info.getTargetPackageName())));
                // A package that is not installed gets a DownloadService tap carrying the download
                // URL, package, id and slot, and is recorded in installRecords. An installed
                // package gets its launch intent instead.
                if (!PackageUtil.isInstalled(AdManager.getApplication(), info.getTargetPackageName())) {
                    notificationIntent.setAction(info.getTargetIntentAction());
                    notificationIntent.addCategory(info.getTargetIntentCategory());
                    notificationIntent.putExtra("targetPackageName", info.getTargetPackageName());
                    notificationIntent.putExtra("urlx", info.getTargetDownloadWebviewUrl());
                    notificationIntent.putExtra("notifi_index", "" + i);
                    notificationIntent.putExtra("targetId", info.getTargetId());
                    notificationIntent.setClass(application, DownloadService.class);
                    notificationPendingIntent = PendingIntent.getService(application, i, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    installRecords.add(new InstallBean(info.getTargetPackageName(), "" + i));
                } else {
                    notificationIntent = AdManager.getApplication().getPackageManager().getLaunchIntentForPackage(info.getTargetPackageName());
                    // An installed app with no launcher activity can't be opened: its slot gets no tap.
                    notificationPendingIntent = null;
                    if (notificationIntent != null) {
                        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                        notificationPendingIntent = PendingIntent.getActivity(AdManager.getApplication(), i, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                }
            }

            // Indices past 3 match no case, so a fifth or later item gets no slot.
            switch (i) {
                case 0:
                    customNoHeadsUpNotificationView.setImageViewBitmap(R.id.navigation_icon_1, bitmapCache.get(""+i));
                    customNoHeadsUpNotificationView.setTextViewText(R.id.navigation_title_1, info.getTargetShortcutName());
                    customNoHeadsUpNotificationView.setOnClickPendingIntent(R.id.navigation_layout_1, notificationPendingIntent);
                    break;
                case 1:
                    customNoHeadsUpNotificationView.setImageViewBitmap(R.id.navigation_icon_2, bitmapCache.get(""+i));
                    customNoHeadsUpNotificationView.setTextViewText(R.id.navigation_title_2, info.getTargetShortcutName());
                    customNoHeadsUpNotificationView.setOnClickPendingIntent(R.id.navigation_layout_2, notificationPendingIntent);
                    break;
                case 2:
                    customNoHeadsUpNotificationView.setImageViewBitmap(R.id.navigation_icon_3, bitmapCache.get(""+i));
                    customNoHeadsUpNotificationView.setTextViewText(R.id.navigation_title_3, info.getTargetShortcutName());
                    customNoHeadsUpNotificationView.setOnClickPendingIntent(R.id.navigation_layout_3, notificationPendingIntent);
                    break;
                case 3:
                    customNoHeadsUpNotificationView.setImageViewBitmap(R.id.navigation_icon_4, bitmapCache.get(""+i));
                    customNoHeadsUpNotificationView.setTextViewText(R.id.navigation_title_4, info.getTargetShortcutName());
                    customNoHeadsUpNotificationView.setOnClickPendingIntent(R.id.navigation_layout_4, notificationPendingIntent);
                    NotificationSourceImpl notificationController = new NotificationSourceImpl();
                    notificationController.init(AdManager.getApplication());
                    break;
            }

            //添加到通知栏里
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(" notificationBean.getTargetId()",
                        "notificationBean.getTargetShortcutName()", NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.canBypassDnd();
                mChannel.enableLights(true);
                mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_SECRET);
                mChannel.canShowBadge();
                mChannel.getAudioAttributes();
                mChannel.getGroup();
                notificationManager.createNotificationChannel(mChannel);
                notificationBuilder.setChannelId(mChannel.getId());
            }
            // The fixed id makes each notify replace the same notification, so the calls inside
            // the loop update one entry instead of stacking new ones.
            notificationManager.notify(10010, notificationBuilder.build());
        }
    }

    /**
     * Maps the decimal slot index to its icon. IconLoadedTask writes it on the main thread, and
     * showNotification reads it there.
     */
    HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    /**
     * Submits one ImageLoadTask per type 0 item to the five-thread pool, so icons may arrive in
     * any order.
     */
    private void loadIcons(Context context) {
        //首先下载图片
        if (type0Items.size() > 0) {
            for (int i = 0; i < type0Items.size(); i++) {
                ExecutorManager.getInstance().getFixedExecutor().execute(new ImageLoadTask(this, context, i));
            }
        }
    }
}
