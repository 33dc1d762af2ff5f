package com.landeza.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The moving-line border, drawn as the screen draws it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoveLineFrameLayoutTest {

    /** On a screen the border strokes are drawn, move on with each frame and follow a new size; taken off it, they stop. */
    @Test
    public void theBorderIsDrawnAndMovesWhileOnScreen() {
        ShadowChoreographer.setPaused(true); // frames come only as the clock is moved on
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = screen.findViewById(android.R.id.content);
        MoveLineFrameLayout lines = new MoveLineFrameLayout(screen);
        content.addView(lines, 400, 200);
        Bitmap first = frame(content);
        assertNotEquals(0, first.getPixel(5, 100));
        assertFalse(first.sameAs(frame(content)));
        lines.setLayoutParams(new FrameLayout.LayoutParams(400, 100));
        assertNotEquals(0, frame(content).getPixel(100, 90));
        content.removeView(lines);
        assertTrue(frame(lines).sameAs(frame(lines)));
    }

    /** Moves the clock on by one frame and draws the view. */
    private static Bitmap frame(View view) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
