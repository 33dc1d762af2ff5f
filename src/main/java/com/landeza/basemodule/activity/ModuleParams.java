/*
 * Holds what a module receives at init: the host activity, its saved state (null on a fresh start)
 * and its container views indexed from 0.
 */
package com.landeza.basemodule.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;

public class ModuleParams {

    private Activity activity;
    private Bundle savedState;
    private SparseArrayCompat<ViewGroup> views;

    {
        // Starts empty so getViews is non-null even if setViews is never called.
        views = new SparseArrayCompat<>();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSavedState(Bundle savedState) {
        this.savedState = savedState;
    }

    public void setViews(SparseArrayCompat<ViewGroup> views) {
        this.views = views;
    }

    public Activity getActivity() {
        return activity;
    }

    public Bundle getSavedState() {
        return savedState;
    }

    public SparseArrayCompat<ViewGroup> getViews() {
        return views;
    }
}
