/*
 * Checks that a ModuleManagerView passes configuration changes and its detachment on to the
 * components held by its ViewModuleDispatcher. A stub component records both callbacks in a list
 * and is put into the dispatcher's modules map. The dispatcher becomes the view's manager before
 * the view is added to an activity, turned to landscape and removed. The recorded order shows that
 * the orientation event comes before the detach.
 */
package com.landeza.basemodule.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.landeza.basemodule.component.ModuleComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A module view and the components its dispatcher holds. */
@RunWith(RobolectricTestRunner.class)
public class ModuleManagerViewTest {

    /** The view's components hear of a turn to landscape and of the view leaving its window. */
    @Test
    public void componentsHearOfTurnsAndDetach() {
        List<String> heard = new ArrayList<>();
        ViewModuleDispatcher dispatcher = new ViewModuleDispatcher();
        // The key "c" only files the component in the map; the assertion depends on the callbacks
        // alone.
        dispatcher.modules.put("c", new ModuleComponent() {
            @Override
            public void onOrientationChanged(boolean isLandscape) {
                heard.add("landscape " + isLandscape);
            }

            @Override
            public void onDetach() {
                heard.add("detach");
            }
        });
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The instance initializer of this anonymous subclass runs after the ModuleManagerView
        // constructor returns, so any manager set there is replaced before the view is attached.
        View view = new ModuleManagerView(screen) {{ manager = dispatcher; }};
        FrameLayout content = screen.findViewById(android.R.id.content);
        content.addView(view);
        // Copying the current configuration and changing only orientation makes the dispatched
        // change a pure turn to landscape.
        Configuration turned = new Configuration(screen.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        view.dispatchConfigurationChanged(turned);
        // Removing the view from the content frame detaches it, which must reach the component
        // after the landscape event.
        content.removeView(view);
        assertEquals(Arrays.asList("landscape true", "detach"), heard);
    }
}
