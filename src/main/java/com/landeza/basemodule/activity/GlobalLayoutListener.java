/*
 * Fallback trigger for module loading on older Android versions: on each global layout it asks the
 * activity to build its module manager, and the null check turns every call after the first into a
 * no-op.
 */
package com.landeza.basemodule.activity;

import android.os.Bundle;
import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ModuleManagerActivity activity;
    final Bundle savedState;

    GlobalLayoutListener(ModuleManagerActivity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.manager == null) {
            activity.initManager(savedState);
        }
    }
}
