/*
 * Runs on the main thread after an ImageLoadTask has decoded one icon. It stores the bitmap in the
 * controller's cache under the loader's index and shows the notification once every index from 0
 * up to the type 0 item count has a cached bitmap. The icons load in parallel and each one posts
 * its own task, so whichever finishes last triggers the display. For example, with three items
 * arriving as 2, 0, 1, only the task for index 1 finds keys 0, 1 and 2 all present.
 */
package com.landeza.admodule.notification;

import android.graphics.Bitmap;

class IconLoadedTask implements Runnable {
    final Bitmap bitmap;
    final ImageLoadTask loader;

    IconLoadedTask(ImageLoadTask loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The key is the index as decimal text, the same key that showNotification reads with
        // bitmapCache.get("" + i).
        loader.controller.bitmapCache.put("" + loader.index, bitmap);
        // Only counts 1 to 4 are handled, matching the four slots of the layout. With any other
        // count no case matches, and the notification is never shown from here.
        switch (loader.controller.type0Items.size()) {
            case 1:
                if (loader.controller.bitmapCache.containsKey("" + 0)) {
                    loader.controller.showNotification();
                }
                break;
            case 2:
                if (loader.controller.bitmapCache.containsKey("" + 0)
                        && loader.controller.bitmapCache.containsKey("" + 1)) {
                    loader.controller.showNotification();
                }
                break;
            case 3:
                if (loader.controller.bitmapCache.containsKey("" + 0)
                        && loader.controller.bitmapCache.containsKey("" + 1)
                        && loader.controller.bitmapCache.containsKey("" + 2)) {
                    loader.controller.showNotification();
                }
                break;
            case 4:
                if (loader.controller.bitmapCache.containsKey("" + 0)
                        && loader.controller.bitmapCache.containsKey("" + 1)
                        && loader.controller.bitmapCache.containsKey("" + 2)
                        && loader.controller.bitmapCache.containsKey("" + 3)) {
                    loader.controller.showNotification();
                }
                break;
        }
    }
}
