/*
 * On each change to the idle state, finds the last completely visible position. When it is the
 * last item, it sets the view's loading flag and calls the load-more listener. Other layout
 * managers keep -1. An empty list also yields -1, which equals itemCount - 1, so idle on an empty
 * list triggers a load.
 */
package com.landeza.admodule.ad.infostream.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

// 滚动到底部时触发加载更多的监听器
class RecyclerLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final LoadMoreRecyclerView view;

    RecyclerLoadMoreScrollListener(LoadMoreRecyclerView recyclerView) {
        this.view = recyclerView;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (recyclerView.getLayoutManager() == null) return;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // No check runs while a load is open.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.loading) {
            int lastVisibleItemPosition = -1;
            if (layoutManager instanceof LinearLayoutManager) {
                // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                        .findLastCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // 瀑布流布局的处理
                StaggeredGridLayoutManager sgl = (StaggeredGridLayoutManager) layoutManager;
                // Each span reports its own last visible position, and the largest is used.
                // Example: [7, 9] gives 9, which matches 10 items.
                int[] lastVisibleItemPositions = sgl.findLastCompletelyVisibleItemPositions(
                        new int[sgl.getSpanCount()]);
                int maxLastVisibleItemPosition = Integer.MIN_VALUE;
                for (int position : lastVisibleItemPositions) {
                    if (position > maxLastVisibleItemPosition) {
                        maxLastVisibleItemPosition = position;
                    }
                }
                lastVisibleItemPosition = maxLastVisibleItemPosition;
            }
            if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                if (view.loadMoreListener != null) {
                    // Set before the call so another idle event cannot trigger again meanwhile.
                    view.loading = true;
                    view.loadMoreListener.onLoadMore();
                }
            }
        }
    }
}
