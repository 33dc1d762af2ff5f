/*
 * Applies each loaded page of withdraw records to WithDrawRecordActivity's adapter and advances
 * the view model's page. It follows the same replace-then-append flow as the income list, but uses
 * viewModel.pageSize as the threshold for a full page.
 */
package main.java.com.zhangyu.ui.activity

import androidx.lifecycle.Observer

import com.landeza.bean.WithDrawRecordBean

internal class RecordListObserver(val activity: WithDrawRecordActivity) : Observer<List<WithDrawRecordBean.DataBean.ContentBean>> {
    override fun onChanged(t: List<WithDrawRecordBean.DataBean.ContentBean>?) {
        onRecordsLoaded(t)
    }

    private fun onRecordsLoaded(t: List<WithDrawRecordBean.DataBean.ContentBean>?) {
        val viewModel = activity.viewModel
        viewModel.items = t as ArrayList<WithDrawRecordBean.DataBean.ContentBean>
        // hasMore marks the result that replaces the list; after it is cleared, records are
        // appended.
        if (viewModel.hasMore) {
            activity.incomeRecordAdapter.setList(viewModel.items)
            viewModel.hasMore = false
        } else {
            activity.incomeRecordAdapter.addData(viewModel.items)
        }

        // A short page ends load-more: with a pageSize of 20, 12 records ends it, while 20 keeps
        // it open.
        if (viewModel.items.size < viewModel.pageSize) {
            activity.incomeRecordAdapter.loadMoreModule.loadMoreEnd()
        } else {
            activity.incomeRecordAdapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.page++
    }
}
