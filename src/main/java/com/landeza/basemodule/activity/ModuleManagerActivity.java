/*
 * Plain-Activity host for pluggable modules. onCreate only registers a listener; the module loader
 * is built later, once the window exists, from the map getModuleMap returns. From then on the
 * activity forwards resume, stop, destroy and configuration changes to the loader, each guarded so
 * that events arriving before loading are ignored.
 */
package com.landeza.basemodule.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ModuleManagerActivity extends Activity {
    ModuleLoader manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Modules are loaded once the window is attached (or first laid out on older versions)
        ViewTreeObserver vto = getWindow().getDecorView().getRootView().getViewTreeObserver();
        // API levels above JELLY_BEAN_MR2 wait for the window to attach; lower ones fall back to
        // global layout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            vto.addOnWindowAttachListener(new WindowAttachListener(this, savedInstanceState));
        } else {
            vto.addOnGlobalLayoutListener(new GlobalLayoutListener(this, savedInstanceState));
        }
    }

    final void initManager(Bundle savedInstanceState) {
        manager = new ModuleLoader();
        manager.loadModules(savedInstanceState, this, getModuleMap());
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (manager != null) {
            manager.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (manager != null) {
            manager.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (manager != null) {
            manager.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (manager != null) {
            manager.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Keys are fully qualified ModuleLifecycle class names; values are ids of container ViewGroups
     * in this activity's layout, handed to the module in list order.
     */
    public abstract HashMap<String, ArrayList<Integer>> getModuleMap();
}
