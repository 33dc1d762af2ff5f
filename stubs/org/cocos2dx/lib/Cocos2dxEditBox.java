package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cocos2d-x engine's edit box: a layer holding the text field a, which hides
 * itself when editing ends (ae) or the soft keyboard closes (af).
 */
public class Cocos2dxEditBox extends FrameLayout {
    public Cocos2dxEditBox(Context context) {
        super(context);
        addView(new a(this), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void hide() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        setVisibility(View.GONE);
    }

    /** The text field: c multi-line, h keyboard shown, i screen height, j top margin (0 until placed). */
    static class a extends EditText {
        final Cocos2dxEditBox this$0;
        boolean c;
        boolean h;
        int i;
        int j;

        a(Cocos2dxEditBox box) {
            super(box.getContext());
            this$0 = box;
            i = getResources().getDisplayMetrics().heightPixels;
            setOnEditorActionListener(new ae(this));
            getViewTreeObserver().addOnGlobalLayoutListener(new af(this));
        }

        /** Places the field just above the visible frame's bottom, that is above the keyboard. */
        static void access$1800(a field, int bottom) {
            field.j = bottom - field.getHeight();
            LayoutParams lp = (LayoutParams) field.getLayoutParams();
            lp.topMargin = field.j;
            field.setLayoutParams(lp);
        }
    }
}
