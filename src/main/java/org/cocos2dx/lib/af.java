package org.cocos2dx.lib;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class af implements ViewTreeObserver.OnGlobalLayoutListener {
    final Cocos2dxEditBox.a a_4;

    af(Cocos2dxEditBox.a editBox) {
        this.a_4 = editBox;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.a_4.getWindowVisibleDisplayFrame(rect);
        // Example: a root height of 1920 with a visible frame from 0 to 1200 gives 720 hidden
        // pixels.
        int heightDiff = this.a_4.getRootView().getHeight() - (rect.bottom - rect.top);
        // A hidden area larger than a quarter of the height means the soft keyboard is shown
        boolean keyboardShown = heightDiff > this.a_4.i / 4;
        if (keyboardShown) {
            // The flag changes only on transitions, so hide() runs once when the keyboard closes,
            // not on every layout pass.
            if (!this.a_4.h) {
                this.a_4.h = true;
            }
        } else if (this.a_4.h) {
            this.a_4.h = false;
            this.a_4.this$0.hide();
        }

        if (this.a_4.j == 0 && rect.bottom != this.a_4.getRootView().getHeight()) {
            Cocos2dxEditBox.a.access$1800(this.a_4, rect.bottom);
        }

    }
}
