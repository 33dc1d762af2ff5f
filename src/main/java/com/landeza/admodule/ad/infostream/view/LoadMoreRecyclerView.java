/*
 * RecyclerView that adds a RecyclerLoadMoreScrollListener in every constructor. That listener
 * reads loadMoreListener and sets loading through these package-visible fields. Nothing here
 * clears loading, so after a trigger only code in this package writing the field allows another.
 */
package com.landeza.admodule.ad.infostream.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreRecyclerView extends RecyclerView {

    OnLoadMoreListener loadMoreListener;
    boolean loading = false;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        initScrollListener(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollListener(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener(context);
    }

    // 初始化RecyclerView滚动监听器
    private void initScrollListener(Context context) {
        addOnScrollListener(new RecyclerLoadMoreScrollListener(this));
    }

    // 设置LayoutManager后，若已有Adapter则通知其已关联到本RecyclerView
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // With a null layout manager, the adapter is not notified.
        if (layout != null) {
            Adapter adapter = getAdapter();
            if (adapter != null) {
                adapter.onAttachedToRecyclerView(this);
            }
        }
    }

    // 设置加载更多监听器
    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
