/*
 * Started service that, for each start command, opens an app if it is installed or else starts
 * downloading its APK. The package name, address and other values come from the intent extras.
 * Each command overwrites the same fields.
 */
package com.landeza.admodule.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.landeza.admodule.util.ApkDownloader;
import com.landeza.admodule.util.PackageUtil;

public class DownloadService extends Service {

    private String TAG = DownloadService.class.getSimpleName();

    private String url;
    private String targetPackageName;
    private String targetId;
    private String index;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // 服务被系统重启时 intent 为 null
        if (intent == null) {
            // With START_STICKY the system may restart the service with a null intent, which
            // carries no work.
            return START_STICKY;
        }
        url = intent.getStringExtra("urlx");
        targetPackageName = intent.getStringExtra("targetPackageName");
        targetId = intent.getStringExtra("targetId");
        index = intent.getStringExtra("notifi_index");
        Log.d(TAG, "onStartCommand: parse data " +   url +"  "+targetPackageName+"  "+index+"  "+targetId );
        if (PackageUtil.isInstalled(this,targetPackageName)) {

            PackageManager packageManager = getPackageManager();
            // Null when the package has no launcher activity, in which case nothing is opened.
            Intent intentOpen=packageManager.getLaunchIntentForPackage(targetPackageName);
            if (intentOpen != null) {
                startActivity(intentOpen);
            }
        } else {

            startDownload(url,targetPackageName);
        }

        return START_STICKY;
    }

    private synchronized void  startDownload(final String url,final String targetPackageName) {

        // The file is named after the package, so a package pkg is saved as pkg.apk.
        new ApkDownloader(this,url,targetPackageName+".apk");
    }


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Not bindable; it works only through start commands.
        return  null;
    }
}
