/*
 * Close-button listener for InviteActivity whose click only finishes the activity it was built
 * with.
 */
package com.landeza.sharemodule;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final InviteActivity activity;

    CloseClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
