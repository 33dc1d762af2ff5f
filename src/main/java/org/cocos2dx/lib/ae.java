package org.cocos2dx.lib;

import android.view.KeyEvent;
import android.widget.TextView;

class ae implements TextView.OnEditorActionListener {
    final Cocos2dxEditBox.a a_4;

    ae(Cocos2dxEditBox.a editBox) {
        this.a_4 = editBox;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (!this.a_4.c) {
            this.a_4.this$0.hide();
        }

        // Returning false leaves the default editor action handling in place.
        return false;
    }
}
