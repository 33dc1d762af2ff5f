package com.landeza.sharemodule;

import android.view.View;

class ShareClickListener2 implements View.OnClickListener {
    final SharePicToWechatActivity activity;

    ShareClickListener2(SharePicToWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DebugLog.log("点击 分享");
        activity.shareToFriend(1);
    }
}
