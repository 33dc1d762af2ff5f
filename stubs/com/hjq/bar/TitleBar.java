/*
 * Reads only the leftTitle, title and rightTitle attributes into three text views; every other
 * attribute set on the view has no effect in this stub.
 */
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the TitleBar view, which no registry serves: a left, a title and a right text
 * (app:leftTitle, app:title, app:rightTitle), each of which reports its tap to the listener.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView left;
    private final TextView title;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = part(attrs, "leftTitle", Gravity.START | Gravity.CENTER_VERTICAL);
        title = part(attrs, "title", Gravity.CENTER);
        part(attrs, "rightTitle", Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private TextView part(AttributeSet attrs, String name, int gravity) {
        TextView v = new TextView(getContext());
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            int id = attrs.getAttributeResourceValue(ns, name, 0);
            v.setText(id != 0 ? getContext().getText(id) : attrs.getAttributeValue(ns, name));
        }
        int pad = (int) (getResources().getDisplayMetrics().density * 15);
        v.setPadding(pad, 0, pad, 0);
        v.setGravity(Gravity.CENTER);
        v.setOnClickListener(this);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return v;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        if (v == left) listener.onLeftClick(v);
        else if (v == title) listener.onTitleClick(v);
        else listener.onRightClick(v);
    }
}
