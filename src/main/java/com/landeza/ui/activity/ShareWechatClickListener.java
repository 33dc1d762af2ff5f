/*
 * Click listener that has the given ShareActivity open SharePicToWechatActivity through its
 * openActivity method; the clicked view is ignored.
 */
package com.landeza.ui.activity;

import android.view.View;

import com.landeza.sharemodule.SharePicToWechatActivity;

final class ShareWechatClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareWechatClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.openActivity(SharePicToWechatActivity.class);
    }

}
