package com.hjq.bar;

import android.view.View;

/** Stand-in for TitleBar's (old API) click listener. */
public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
