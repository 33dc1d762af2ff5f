/*
 * Opens BindMasterActivity from the invite screen's bind entry, which InviteActivity wires up only
 * when masterId is empty. No extras are passed.
 */
package com.landeza.sharemodule;

import android.content.Intent;
import android.view.View;

class OpenBindMasterListener implements View.OnClickListener {
    final InviteActivity activity;

    OpenBindMasterListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BindMasterActivity.class);
        activity.startActivity(intent);
    }
}
