/*
 * ListView that calls a load-more listener when scrolling stops with the list's end in view.
 * onScroll records the first visible position plus the visible count, and the total count. On
 * idle, onScrollStateChanged compares the two. The loading flag blocks repeat triggers until the
 * caller calls setLoadCompleted.
 */
package com.landeza.admodule.ad.infostream.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private OnLoadMoreListener loadMoreListener;
    private LoadMoreView footerView;
    private boolean loading = false;// 防止重复加载
    private int lastVisibleEdge;    // 第一个可见项位置加可见项数量
    private int totalItemCount;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOnScrollListener(this);
        footerView = new LoadMoreView(getContext());
        // The footer counts in totalItemCount, so the bottom is reached only when the footer is
        // visible.
        addFooterView(footerView);
    }

    // 设置加载更多监听器
    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    // 加载更多完成后调用，滚动到底部时可再次加载
    public void setLoadCompleted() {
        // If this is never called, scrolling to the bottom never triggers another load.
        loading = false;
    }

    // 滚动状态监听
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 当滚动停止，并且滚动到底部，且不在加载状态时，触发加载更多
        if (lastVisibleEdge == totalItemCount && scrollState == SCROLL_STATE_IDLE) {
            // Both checks are needed: no listener means nothing to call, and loading means a
            // request is still open.
            if (loadMoreListener != null && !loading) {
                // Set before the call so later idle events do not trigger again until
                // setLoadCompleted clears it.
                loading = true; // 设置加载中状态
                footerView.showLoading(); // 显示加载中的视图
                loadMoreListener.onLoadMore(); // 调用加载更多接口
            }
        }
    }

    // 监听列表项滑动事件
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 5, 6 visible gives an edge of 11, which equals a total of 11 at
        // the bottom.
        lastVisibleEdge = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
