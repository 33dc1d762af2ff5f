/*
 * Click handler that finishes the share-picture activity it holds, whichever view was tapped.
 */
package com.landeza.sharemodule;

import android.view.View;

class SharePicFinishClickListener implements View.OnClickListener {
    final SharePicToWechatActivity activity;

    SharePicFinishClickListener(SharePicToWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
