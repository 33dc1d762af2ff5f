/*
 * A RecyclerView that reports when its end is reached. Each constructor attaches a
 * LoadMoreScrollListener, which reads this view's isLoading flag and loadMoreListener and sets
 * isLoading before it calls onLoadMore.
 */
package com.landeza.admodule.toutiao.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreRecyclerView extends RecyclerView {

    LoadMoreListener loadMoreListener;
    /**
     * While this is true, the scroll listener sends no further onLoadMore calls, and no code in
     * this class sets it back to false.
     */
    boolean isLoading = false;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout != null) {
            // Calls the adapter's onAttachedToRecyclerView again once a layout manager is set, so
            // an adapter set earlier sees the view with its new manager.
            if (getAdapter() != null) {
                getAdapter().onAttachedToRecyclerView(this);
            }
        }
    }

    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
