/*
 * Feeds each loaded page of income entries into MyIncomeActivity's adapter, updates the load-more
 * state from the page size, and then advances the view model's page counter.
 */
package main.java.com.zhangyu.ui.activity

import androidx.lifecycle.Observer

import com.landeza.bean.WaterSourceBean

internal class IncomeListObserver(val activity: MyIncomeActivity) : Observer<List<WaterSourceBean.DataBean.ContentBean>> {
    override fun onChanged(t: List<WaterSourceBean.DataBean.ContentBean>?) {
        onListLoaded(t)
    }

    private fun onListLoaded(t: List<WaterSourceBean.DataBean.ContentBean>?) {
        val viewModel = activity.viewModel
        viewModel.items = t as ArrayList
        // While hasMore is true, the result replaces the adapter's whole list; clearing the flag
        // makes every later result append instead.
        if (viewModel.hasMore) {
            activity.incomeAdapter.setList(viewModel.items)
            viewModel.hasMore = false
        } else {
            activity.incomeAdapter.addData(viewModel.items)
        }

        // A page with fewer than 15 entries counts as the last one: 9 entries ends load-more,
        // while 15 leaves it ready for the next scroll.
        if (viewModel.items.size < 15) {
            activity.incomeAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            activity.incomeAdapter.loadMoreModule.loadMoreComplete()
        }
        // The page advances after every result, including a replacing one, so the next request
        // asks for the following page.
        viewModel.page++
    }
}
