/*
 * Opens SharePicToWechatActivity from the invite screen's share button without extras; that screen
 * reads the invite code from SessionStore.
 */
package com.landeza.sharemodule;

import android.content.Intent;
import android.view.View;

class ShareNavClickListener implements View.OnClickListener {
    final InviteActivity activity;

    ShareNavClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SharePicToWechatActivity.class);
        activity.startActivity(intent);
    }
}
