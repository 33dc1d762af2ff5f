/*
 * Editor-action listener for the edit box: on any action it hides the box unless the box's c flag
 * is set, and it returns false so the action is not consumed.
 */
package org.cocos2dx.lib;

import android.view.KeyEvent;
import android.widget.TextView;

class ae implements TextView.OnEditorActionListener {
    final Cocos2dxEditBox.a editBox;

    ae(Cocos2dxEditBox.a editBox) {
        this.editBox = editBox;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (!this.editBox.c) {
            this.editBox.this$0.hide();
        }

        return false;
    }
}
