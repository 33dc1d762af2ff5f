/*
 * Back-control listener for BindMasterActivity whose click only finishes that activity.
 */
package com.landeza.sharemodule;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BindMasterActivity activity;

    FinishClickListener(BindMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
