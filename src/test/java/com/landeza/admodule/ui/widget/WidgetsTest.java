/*
 * Two Robolectric tests cover the animated background views. The first walks four view types
 * through attach, detach and reattach inside a real activity window. It reads and writes each
 * view's private animValue field by reflection to see whether an animation frame ran. The second
 * draws an AutoGradientView with a fixed clampedValue onto a shadow canvas, then reads back the
 * drawn rect and its gradient colors. The animValue helper at the end is the only code the first
 * test shares.
 */
package com.landeza.admodule.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.view.View;
import android.view.ViewGroup;

import com.landeza.admodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The animated backgrounds of the ad views. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** Each view's endless animation stops when the view leaves its window and runs again when it comes back. */
    @Test
    public void animationsRunOnlyWhileAttached() throws Exception {
        // The activity's content frame gives each view a real window, so adding and removing it
        // fires the attach and detach callbacks.
        ViewGroup screen = Robolectric.buildActivity(Activity.class).setup().get().findViewById(android.R.id.content);
        for (View view : new View[]{new RunGradientView(screen.getContext()), new RunHalfView(screen.getContext()),
                new GradientView(screen.getContext()), new AutoGradientView(screen.getContext())}) {
            // Attaching and then detaching at once means any animation started on attach must
            // already be stopped before the sentinel is written.
            screen.addView(view);
            screen.removeView(view);
            // -1 is a sentinel: if it is still there after 500 ms of looper time, no frame wrote
            // to the field while the view was detached.
            animValue(view).setInt(view, -1);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(view.getClass().getSimpleName(), -1, animValue(view).getInt(view));
            // Reattaching must restart the animation, so the same 500 ms now has to overwrite the
            // sentinel.
            screen.addView(view);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertNotEquals(view.getClass().getSimpleName(), -1, animValue(view).getInt(view));
        }
    }

    /** A quarter into the horizontal phase the rect spans the middle half of the width, in the green-to-blue colors. */
    @Test
    public void autoGradientWidensFromTheCenter() throws Exception {
        AutoGradientView view = new AutoGradientView(Robolectric.buildActivity(Activity.class).setup().get());
        view.layout(0, 0, 400, 200);
        // Setting clampedValue directly skips the animation; on a 400 by 200 layout, 250 must give
        // a rect from x 150 to 250 over the full height.
        view.clampedValue = 250;
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas.RectPaintHistoryEvent rect = shadowOf(canvas).getDrawnRect(0);
        assertArrayEquals(new float[]{150, 0, 250, 200}, new float[]{rect.left, rect.top, rect.right, rect.bottom}, 0);
        // LinearGradient keeps its colors as packed color longs in the private mColorLongs field;
        // Color.toArgb turns each back into an int for comparison with the resources.
        Field colors = LinearGradient.class.getDeclaredField("mColorLongs");
        colors.setAccessible(true);
        long[] drawn = (long[]) colors.get(rect.paint.getShader());
        assertEquals(view.getResources().getColor(R.color.green), Color.toArgb(drawn[0]));
        assertEquals(view.getResources().getColor(R.color.blue), Color.toArgb(drawn[1]));
    }

    /**
     * getDeclaredField searches only the view's own class, not its superclasses, so each of the
     * four view classes must declare animValue itself.
     */
    private static Field animValue(View view) throws Exception {
        Field value = view.getClass().getDeclaredField("animValue");
        value.setAccessible(true);
        return value;
    }
}
