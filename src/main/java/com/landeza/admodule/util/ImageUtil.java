package com.landeza.admodule.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

public class ImageUtil {
    /**
     * Downloads and decodes the image at the requested size; blocks, so call it off the main thread.
     */
    public static Bitmap loadBitmap(Context context, String url, int reqWidth, int reqHeight) throws Exception {
        return Glide.with(context).asBitmap().load(url).submit(reqWidth, reqHeight).get();
    }
}
