/*
 * Holds an activity's module instances keyed by class name and fans each activity lifecycle event
 * out to them; because of HashMap iteration, the order in which modules are called is not defined.
 */
package com.landeza.basemodule.activity;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModuleDispatcher {

    private List<String> moduleNames = new ArrayList<>();
    /**
     * Filled by ModuleLoader; null values are tolerated and skipped by each forwarding method.
     */
    protected HashMap<String, ModuleLifecycle> modules = new HashMap<>();

    public void setModuleNames(List<String> moduleNames) {
        // Replaced by loadModules with the map's keys; the forwarding loops walk modules instead.
        this.moduleNames = moduleNames;
    }

    public void onResume() {
        for (ModuleLifecycle module : modules.values()) {
            if (module != null) {
                module.onResume();
            }
        }
    }

    public void onStop() {
        for (ModuleLifecycle module : modules.values()) {
            if (module != null) {
                module.onStop();
            }
        }
    }

    public void onDestroy() {
        for (ModuleLifecycle module : modules.values()) {
            if (module != null) {
                module.onDestroy();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (ModuleLifecycle module : modules.values()) {
            if (module != null) {
                // Only landscape maps to true; portrait, square or undefined orientations all
                // report false.
                module.onOrientationChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
            }
        }
    }
}
