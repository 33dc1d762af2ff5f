/*
 * Grid layout manager with the given span count whose canScrollVertically returns false, so the
 * RecyclerView using it cannot scroll vertically.
 */
package com.landeza.sharemodule;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class NoScrollGridLayoutManager extends GridLayoutManager {
    final InviteActivity activity;

    NoScrollGridLayoutManager(InviteActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
