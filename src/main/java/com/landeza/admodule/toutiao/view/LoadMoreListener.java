/*
 * Called by LoadMoreScrollListener when scrolling stops with the last item fully visible.
 */
package com.landeza.admodule.toutiao.view;

public interface LoadMoreListener {
    void onLoadMore();
}
