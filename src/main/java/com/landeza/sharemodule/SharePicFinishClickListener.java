package com.landeza.sharemodule;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final SharePicToWechatActivity activity;

    FinishClickListener2(SharePicToWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
