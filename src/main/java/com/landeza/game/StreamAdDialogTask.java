/*
 * Shows the stream ad dialog on the current activity. showStreamAdDialog runs it on the main
 * executor, reordering its arguments into the fields below.
 */
package com.landeza.game;

import com.landeza.admodule.AdManager;
import com.landeza.ui.widget.StreamAdDialog;

final class StreamAdDialogTask implements Runnable {
    /**
     * GameCommunicateComp passes its reStart flag as videoEnabled.
     */
    StreamAdDialogTask(int type, String amount, boolean videoEnabled, int displayType) {
        this.type = type;
        this.amount = amount;
        this.videoEnabled = videoEnabled;
        this.displayType = displayType;
    }

    final int type;
    final String amount;
    final boolean videoEnabled;
    /**
     * Receives nowGameLevel from showStreamAdDialog.
     */
    final int displayType;

    @Override
    public void run() {
        new StreamAdDialog(AdManager.getCurrentActivity(), type, amount, videoEnabled, displayType).show();
    }


}
