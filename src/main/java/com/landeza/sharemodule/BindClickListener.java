/*
 * Submit-button listener for BindMasterActivity that passes the untrimmed text of inputEdit to
 * bindMaster.
 */
package com.landeza.sharemodule;

import android.view.View;

class BindClickListener implements View.OnClickListener {
    final BindMasterActivity activity;

    BindClickListener(BindMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bindMaster(activity.inputEdit.getText().toString());
    }
}
