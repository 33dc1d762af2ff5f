/*
 * Shows the first video reward dialog with the given coin count on the current activity;
 * showVideoRewardDialogOne runs it on the main executor.
 */
package com.landeza.game;

import com.landeza.admodule.AdManager;
import com.landeza.ui.widget.VideoPickMoneyOneDialog;

final class VideoRewardDialogTask implements Runnable {
    VideoRewardDialogTask(int amountValue) {
        this.coinCount = amountValue;
    }

    final int coinCount;

    @Override
    public void run() {
        new VideoPickMoneyOneDialog(AdManager.getCurrentActivity(), coinCount).show();
    }
}
