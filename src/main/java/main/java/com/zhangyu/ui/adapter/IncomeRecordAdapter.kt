/*
 * Binds withdrawal record entries into list rows, mapping numeric type and status codes to Chinese
 * labels and copying the dates and amount as text. The adapter library calls convert for each
 * item, which casts it and hands it to convertItem.
 */
package main.java.com.zhangyu.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.tmgp.zqrs.R
import com.landeza.bean.WithDrawRecordBean

/**
 * The list is cast, not copied, to MutableList, so the adapter works on the caller's list object.
 */
class IncomeRecordAdapter(layoutResId: Int, beanList: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, beanList as MutableList<Any>), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, o: Any) {
        convertItem(holder, o as WithDrawRecordBean.DataBean.ContentBean)
    }

    protected fun convertItem(helper: BaseViewHolder, item: WithDrawRecordBean.DataBean.ContentBean) {
        // Type 1 maps to an Alipay label and 0 to a WeChat label; any other code leaves the view's
        // current text untouched.
        if (item.type == 1) {
            helper.setText(R.id.tvWithDrawType, "支付宝提现")
        } else if (item.type == 0) {
            helper.setText(R.id.tvWithDrawType, "微信提现")
        }
        if (item.status == 0) {
            helper.setText(R.id.tvStatus, "待处理")
        } else if (item.status == 1) {
            helper.setText(R.id.tvStatus, "通过")
        } else if (item.status == 2) {
            helper.setText(R.id.tvStatus, "拒绝")
        }
        helper.setText(R.id.tvApplyDate, item.createTime)
        helper.setText(R.id.tvAccountDate, item.modTime)
        helper.setText(R.id.tvAmount, item.amount.toString())
    }
}
