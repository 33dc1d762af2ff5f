/*
 * Click handler that logs the tap and calls the held activity's shareToFriend with 1; the tapped
 * view is ignored.
 */
package com.landeza.sharemodule;

import android.view.View;

class ShareToMomentsClickListener implements View.OnClickListener {
    final SharePicToWechatActivity activity;

    ShareToMomentsClickListener(SharePicToWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DebugLog.log("点击 分享");
        activity.shareToFriend(1);
    }
}
