/*
 * Rebuilds WithDrawActivity's withdraw grid each time the observed flag changes. A true flag takes
 * WxGridBean's mList(true) list and false takes mList(false); the result is stored on the view
 * model and wrapped in a new WxWithDrawAdapter.
 */
package main.java.com.zhangyu.ui.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.tmgp.zqrs.R
import com.landeza.bean.WxGridBean

import main.java.com.zhangyu.ui.adapter.WxWithDrawAdapter

internal class WxGridObserver(val activity: WithDrawActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        loadGrid(t!!)
    }

    private fun loadGrid(b: Boolean) {
        val bean = WxGridBean()
        activity.viewModel.items = bean.mList(true) as ArrayList<WxGridBean>
        if(b){
            activity.viewModel.items = bean.mList(true) as ArrayList<WxGridBean>
        }else{
            activity.viewModel.items = bean.mList(false) as ArrayList<WxGridBean>
        }

        // A new adapter is stored on the activity each time, so the grid and withDrawAdapter
        // always refer to the current list.
        activity.withDrawAdapter = WxWithDrawAdapter(activity.viewModel.items)
        activity.findViewById<RecyclerView>(R.id.rv).apply {
            // The grid has three columns, so six items form two rows.
            layoutManager = GridLayoutManager(activity, 3)
            adapter = activity.withDrawAdapter
        }
    }
}
