/*
 * Handles the reward dialog's button. State 1 posts a RewardEvent with code 10 on the default
 * EventBus and then dismisses. State 0 does nothing, and every other state simply dismisses.
 */
package com.landeza.sharemodule;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

class RewardDialogClickListener implements View.OnClickListener {
    final RewardDialog dialog;

    RewardDialogClickListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (dialog.state) {
            // The press is ignored here, so the dialog stays open.
            case 0:
                break;
            case 1:
                EventBus.getDefault().post(new RewardEvent(10, ""));
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
