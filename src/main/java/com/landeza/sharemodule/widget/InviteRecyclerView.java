package com.landeza.sharemodule.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The invite screen's list of red packets, inflated from its layout.
 */
public class InviteRecyclerView extends RecyclerView {

    public InviteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
