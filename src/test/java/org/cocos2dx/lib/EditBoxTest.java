package org.cocos2dx.lib;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The engine's edit box hides when editing ends: on the editor action (ae) or when the soft keyboard closes (af). */
@RunWith(RobolectricTestRunner.class)
public class EditBoxTest {
    private final Cocos2dxEditBox box = new Cocos2dxEditBox(RuntimeEnvironment.getApplication());
    private final Cocos2dxEditBox.a field = (Cocos2dxEditBox.a) box.getChildAt(0);

    /** Done hides a single-line box; a multi-line box stays for its next line. */
    @Test
    public void editorActionHidesSingleLineBox() {
        field.c = true;
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, box.getVisibility());
        field.c = false;
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.GONE, box.getVisibility());
    }

    /** The box stays while the keyboard covers part of the screen and hides once the keyboard closes. */
    @Test
    public void closingKeyboardHidesBox() {
        layout(field.i * 2); // the screen's visible frame is now half of the window: the keyboard is up
        assertEquals(View.VISIBLE, box.getVisibility());
        layout(field.i);
        assertEquals(View.GONE, box.getVisibility());
    }

    private void layout(int height) {
        box.layout(0, 0, 100, height);
        field.getViewTreeObserver().dispatchOnGlobalLayout();
    }
}
