/*
 * Click listener that closes the ShareActivity it was given, whichever view was clicked.
 */
package com.landeza.ui.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final ShareActivity activity;

    FinishClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }

}
