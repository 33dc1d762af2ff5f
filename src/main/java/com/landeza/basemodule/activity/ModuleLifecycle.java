/*
 * Module contract: init runs once at load, then the dispatcher forwards resume, stop, destroy and
 * orientation events.
 */
package com.landeza.basemodule.activity;

public abstract class ModuleLifecycle {

    public abstract void init(ModuleParams params);

    public abstract void onResume();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onOrientationChanged(boolean isLandscape);
}
