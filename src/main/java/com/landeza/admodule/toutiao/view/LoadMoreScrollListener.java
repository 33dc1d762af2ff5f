/*
 * Watches a LoadMoreRecyclerView. When scrolling comes to rest with its final item completely
 * visible, it marks the view as loading and calls its LoadMoreListener. Only linear managers,
 * including subclasses such as grids, and staggered-grid managers are measured, and onScrolled
 * does nothing.
 */
package com.landeza.admodule.toutiao.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final LoadMoreRecyclerView recyclerView;

    LoadMoreScrollListener(LoadMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerview, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerview, int newState) {
        // recyclerview is the argument and recyclerView is the stored field, and the isLoading
        // test reads the field, so a pending load blocks every later trigger.
        if (
                recyclerview == null
                        || recyclerview.getLayoutManager() == null
                        || newState != RecyclerView.SCROLL_STATE_IDLE
                        || recyclerView.isLoading
        ) {
            return;
        }
        // The value stays -1 for other layout managers, and -1 equals getItemCount() - 1 only when
        // the list is empty, so an empty list with a listener still triggers a load.
        int lastComletelyVisiblePosition = -1;
        RecyclerView.LayoutManager lm = recyclerview.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            lastComletelyVisiblePosition = ((LinearLayoutManager) lm).findLastCompletelyVisibleItemPosition();
        }
        else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = ((StaggeredGridLayoutManager) lm);
            int columns = sglm.getSpanCount();
            int[] lastVisibleItemPositions =  sglm.findLastCompletelyVisibleItemPositions(new int[columns]);
            // Takes the largest position across spans. If the spans report 4, 7 and 6, the result
            // is 7, and a span with no fully visible item reports -1, which any real position
            // exceeds.
            int tempPosition = Integer.MIN_VALUE;
            for (int i:
                    lastVisibleItemPositions) {
                if (i > tempPosition){
                    tempPosition = i;
                }
            }
            lastComletelyVisiblePosition = tempPosition;
        }
        // With 20 items, this fires only when position 19 is completely visible.
        if (lastComletelyVisiblePosition == lm.getItemCount() - 1) {
            if (recyclerView.loadMoreListener != null) {
                recyclerView.isLoading = true;
                recyclerView.loadMoreListener.onLoadMore();
            }
        }
    }
}
