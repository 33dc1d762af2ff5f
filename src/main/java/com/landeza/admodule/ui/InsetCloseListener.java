/*
 * Finishes its InsetActivity when the back button is clicked, the same outcome as an ad dismissal.
 */
package com.landeza.admodule.ui;

import android.view.View;

class InsetCloseListener implements View.OnClickListener {
    final InsetActivity activity;

    InsetCloseListener(InsetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
