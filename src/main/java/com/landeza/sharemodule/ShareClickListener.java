package com.landeza.sharemodule;

import android.view.View;

/**
 * Share button that shares to a chat (scene 0). Exceptions from the reflective call are printed and
 * swallowed, so the click cannot crash.
 */
class ShareClickListener implements View.OnClickListener {
    final SharePicToWechatActivity activity;

    ShareClickListener(SharePicToWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            DebugLog.log("点击 分享");
            activity.shareToFriend(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
