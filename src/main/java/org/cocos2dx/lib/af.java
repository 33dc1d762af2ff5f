/*
 * Global layout listener that tracks soft keyboard visibility in the box's h flag. It hides the
 * box when the keyboard goes from shown to hidden, and while j is 0 it passes the visible frame's
 * bottom to the box whenever that differs from the root height.
 */
package org.cocos2dx.lib;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class af implements ViewTreeObserver.OnGlobalLayoutListener {
    final Cocos2dxEditBox.a editBox;

    af(Cocos2dxEditBox.a editBox) {
        this.editBox = editBox;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.editBox.getWindowVisibleDisplayFrame(rect);
        // With a root height of 2000 and a visible frame from 100 to 1300, the difference is 800;
        // if i is 2000 the limit is 500, so the keyboard counts as shown.
        int heightDiff = this.editBox.getRootView().getHeight() - (rect.bottom - rect.top);
        // A hidden area larger than a quarter of the height means the soft keyboard is shown
        boolean keyboardShown = heightDiff > this.editBox.i / 4;
        if (keyboardShown) {
            if (!this.editBox.h) {
                this.editBox.h = true;
            }
        } else if (this.editBox.h) {
            // Hiding happens only on the change from shown to hidden, so later layouts with the
            // keyboard down do not hide the box again.
            this.editBox.h = false;
            this.editBox.this$0.hide();
        }

        if (this.editBox.j == 0 && rect.bottom != this.editBox.getRootView().getHeight()) {
            Cocos2dxEditBox.a.access$1800(this.editBox, rect.bottom);
        }

    }
}
