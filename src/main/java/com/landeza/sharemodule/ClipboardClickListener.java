/*
 * On a click, builds a reward message around the invite code held in SessionStore and puts it on
 * the system clipboard as plain text. A short toast then reports success or failure. The activity
 * serves only as the Context for the clipboard service and the toasts.
 */
package com.landeza.sharemodule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.landeza.sharemodule.b.SessionStore;

class ClipboardClickListener implements View.OnClickListener {
    final SharePicToWechatActivity activity;

    ClipboardClickListener(SharePicToWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // An empty invite code counts as failure, so nothing is copied.
            if (!SessionStore.getInviteCode().equals("")) {
                ClipData clipData = ClipData.newPlainText("Label", "填写邀请码【" + SessionStore.getInviteCode() + "】 领取奖励");
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(activity, "复制到剪切板成功", Toast.LENGTH_SHORT).show();
            } else  {
                Toast.makeText(activity, "复制到剪切板失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception while getting or setting the clipboard ends in the same failure toast
            // instead of reaching the caller.
            Toast.makeText(activity, "复制到剪切板失败", Toast.LENGTH_SHORT).show();
        }
    }
}
