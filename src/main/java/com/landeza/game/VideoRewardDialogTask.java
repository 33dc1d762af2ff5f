package com.landeza.game;

import com.landeza.admodule.AdManager;
import com.landeza.ui.widget.VideoPickMoneyOneDialog;

final class VideoRewardDialogTask implements Runnable {
    VideoRewardDialogTask(int amountValue) {
        // amountValue is stored as level and passed as the dialog's second argument.
        this.level = amountValue;
    }

    final int level;

    @Override
    public void run() {
        new VideoPickMoneyOneDialog(AdManager.getCurrentActivity(), level).show();
    }
}
