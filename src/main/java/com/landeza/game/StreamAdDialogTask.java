package com.landeza.game;

import com.landeza.admodule.AdManager;
import com.landeza.ui.widget.StreamAdDialog;

final class StreamAdDialogTask implements Runnable {
    /**
     * currentDeskTopId is stored as forceShow. GameCommunicateComp passes its reStart flag here.
     */
    StreamAdDialogTask(int type, String title, boolean currentDeskTopId, int index) {
        this.type = type;
        this.title = title;
        this.forceShow = currentDeskTopId;
        this.index = index;
    }

    final int type;
    final String title;
    final boolean forceShow;
    final int index;

    @Override
    public void run() {
        // Uses whichever activity is current when the task runs, not when it was queued.
        new StreamAdDialog(AdManager.getCurrentActivity(), type, title, forceShow,index).show();
    }


}
