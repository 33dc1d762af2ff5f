/*
 * Starts a DownloadManager download when constructed and registers itself on the application
 * context for ACTION_DOWNLOAD_COMPLETE. On the broadcast for its own download id, it unregisters
 * and opens an ACTION_VIEW intent for the saved APK. Each instance tracks exactly one download.
 */
package com.landeza.admodule.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Downloads the APK through the system DownloadManager and, once it is complete, opens the
 * installer for it.
 */
public class ApkDownloader extends BroadcastReceiver {
    private static final String APK = "application/vnd.android.package-archive";
    private final DownloadManager manager;
    /**
     * The id returned by enqueue, used to ignore completion broadcasts that belong to other
     * downloads.
     */
    private final long downloadId;

    public ApkDownloader(Context context, String url, String fileName) {
        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Saves under fileName in the app's external Downloads directory, and keeps the system
        // notification visible during the download and after it completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType(APK)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadId = manager.enqueue(request);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13 (TIRAMISU) the registerReceiver overload with an export flag is used;
        // older versions take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getApplicationContext().registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields -1, which matches no enqueued id. Broadcasts for other downloads
        // return early and leave the receiver registered.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
            return;
        }
        // Unregisters before launching, so at most one completion is handled.
        context.unregisterReceiver(this);
        // Null when the download did not produce a file; no installer is opened then.
        Uri apk = manager.getUriForDownloadedFile(downloadId);
        if (apk != null) {
            // NEW_TASK is needed to start an activity from a non-activity context; the read grant
            // lets the receiving app open the content URI.
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }
}
