/*
 * Binds income flow entries into list rows, showing the date, a description and a signed amount in
 * yuan.
 */
package main.java.com.zhangyu.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.tmgp.zqrs.R
import com.landeza.bean.WaterSourceBean

class MyIncomeAdapter(layoutResId: Int, waterList: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, waterList as MutableList<Any>), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, o: Any) {
        convertItem(holder, o as WaterSourceBean.DataBean.ContentBean)
    }

    protected fun convertItem(helper: BaseViewHolder, item: WaterSourceBean.DataBean.ContentBean) {
        val type = item.type
        helper.setText(R.id.tvDate, item.createTime)
        // Type 0 is shown as a failed-withdrawal debit, so amount 5 becomes "-5 元"; every other
        // type shows the remake text and "+5 元".
        if (type == 0) {
            helper.setText(R.id.tvContent, "提现失败")
            helper.setText(R.id.tvAmount, "-" + item.amount + " 元")
        } else {
            helper.setText(R.id.tvContent, item.remake)
            helper.setText(R.id.tvAmount, "+" + item.amount + " 元")
        }
    }
}
