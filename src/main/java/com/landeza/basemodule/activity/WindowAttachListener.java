/*
 * Window-attach trigger for module loading on newer Android versions. The null check keeps
 * repeated attaches from rebuilding the manager, and detaching does nothing, leaving teardown to
 * onDestroy.
 */
package com.landeza.basemodule.activity;

import android.os.Bundle;
import android.view.ViewTreeObserver;

class WindowAttachListener implements ViewTreeObserver.OnWindowAttachListener {
    final ModuleManagerActivity activity;
    final Bundle savedState;

    WindowAttachListener(ModuleManagerActivity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public void onWindowAttached() {
        if (activity.manager == null) {
            activity.initManager(savedState);
        }
    }

    @Override
    public void onWindowDetached() {

    }
}
