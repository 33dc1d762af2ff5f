/*
 * Turns the activity's module map into live modules: each key is instantiated through
 * ModuleFactory, given the activity, the saved state and its container views, initialised, then
 * stored for lifecycle dispatch.
 */
package com.landeza.basemodule.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;
import java.util.HashMap;

public class ModuleLoader extends ModuleDispatcher {

    public void loadModules(Bundle savedState, Activity activity, HashMap<String, ArrayList<Integer>> modulesMap) {
        if (activity == null || modulesMap == null) {
            return;
        }
        // The recorded names include keys whose class fails to load, while modules receives only
        // the instances that were created.
        setModuleNames(new ArrayList<>(modulesMap.keySet()));
        for (String module : modulesMap.keySet()) {
            ModuleLifecycle instance = ModuleFactory.createModule(module);
            if (instance != null) {
                ModuleParams params = new ModuleParams();
                params.setActivity(activity);
                params.setSavedState(savedState);
                SparseArrayCompat<ViewGroup> views = new SparseArrayCompat<>();
                ArrayList<Integer> views_id = modulesMap.get(module);
                if (views_id != null && views_id.size() > 0) {
                    for (int i = 0; i < views_id.size(); i++) {
                        // Views are keyed by list position, not by view id; e.g. ids [idA, idB]
                        // give {0 → view of idA, 1 → view of idB}. Each id must name a ViewGroup,
                        // and an id absent from the layout is stored as null.
                        views.put(i, (ViewGroup) activity.findViewById(views_id.get(i)));
                    }
                }
                params.setViews(views);
                instance.init(params);
                modules.put(module, instance);
            }
        }
    }
}
