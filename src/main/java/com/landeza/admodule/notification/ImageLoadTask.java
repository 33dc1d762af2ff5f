/*
 * Background task that downloads and decodes the icon of one type 0 item at a requested size of
 * 500 by 500, then hands the bitmap to the main thread through IconLoadedTask. loadIcons submits
 * one of these per item on the fixed pool. If the bitmap is null or an exception is thrown, no
 * IconLoadedTask is posted, so that index never reaches the cache.
 */
package com.landeza.admodule.notification;

import android.content.Context;
import android.graphics.Bitmap;

import com.landeza.admodule.threading.ExecutorManager;
import com.landeza.admodule.util.ImageUtil;

class ImageLoadTask implements Runnable {
    final NotificationSourceImpl controller;
    final Context context;
    /**
     * Position in the controller's type0Items, which also becomes the cache key and the
     * notification slot.
     */
    final int index;

    ImageLoadTask(NotificationSourceImpl controller, Context context, int index) {
        this.controller = controller;
        this.context = context;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            ImageUtil.loadBitmap(context, controller.type0Items.get(index).getTargetIconUrl(), 500, 500);
            Bitmap b = ImageUtil.loadBitmap(context, controller.type0Items.get(index).getTargetIconUrl(), 500, 500);
            if (b != null) {
                // Posting to the main executor makes the cache write and the notification build
                // happen on the main thread, not on a pool thread.
                ExecutorManager.getInstance().getMainExecutor().execute(
                        new IconLoadedTask(this, b));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
