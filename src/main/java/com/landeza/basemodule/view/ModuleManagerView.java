/*
 * Custom View base that forwards its configuration changes and window detachment to a
 * ViewModuleDispatcher, so components tied to this view follow the view's lifecycle rather than an
 * activity's.
 */
package com.landeza.basemodule.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class ModuleManagerView extends View {
    /** Set by a subclass to the dispatcher of its components; while null, nothing is forwarded. */
    protected ViewModuleDispatcher manager;
    public ModuleManagerView(Context context) {
        super(context);
    }

    public ModuleManagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ModuleManagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (manager != null) {
            manager.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Components are told before the View's own detach handling runs.
        if (manager != null) {
            manager.onDetach();
        }
        super.onDetachedFromWindow();
    }
}
