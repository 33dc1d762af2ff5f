/*
 * Sets a loaded poster bitmap only while the image view is visible, so a poster arriving after the
 * video view replaced it stays hidden.
 */
package com.landeza.admodule.ad;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

class PosterLoadCallback extends BitmapAjaxCallback {
    final GdtAdManager manager;

    PosterLoadCallback(final GdtAdManager manager) {
        this.manager = manager;
    }

    @Override
    protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
        if (iv.getVisibility() == View.VISIBLE) {
            iv.setImageBitmap(bm);
        }
    }
}
