/*
 * View-side counterpart of ModuleDispatcher: fans detach and orientation events out to
 * ModuleComponent instances keyed by name, skipping null entries, in HashMap order.
 */
package com.landeza.basemodule.view;

import android.content.res.Configuration;

import com.landeza.basemodule.component.ModuleComponent;

import java.util.HashMap;

public class ViewModuleDispatcher {
    protected HashMap<String, ModuleComponent> modules = new HashMap<>();

    public void onDetach() {
        for (ModuleComponent module : modules.values()) {
            if (module != null) {
                module.onDetach();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (ModuleComponent module : modules.values()) {
            if (module != null) {
                // Only landscape gives true; any other orientation value reports false.
                module.onOrientationChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
            }
        }
    }
}
