/*
 * Withdrawal popup that shows three task conditions as buttons and allows a 1.0 withdrawal only
 * when all three are met. The constructor values are kept in fields. onCreate wires the five
 * clickable views and calls updateButtons, which marks each met condition complete and disables
 * its button. Tapping an unmet condition or the close image dismisses the dialog. btn4 opens
 * WithDrawInfoActivity only when canExchange holds; otherwise it shows a toast and the dialog
 * stays open.
 */
package com.landeza.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tencent.tmgp.zqrs.R
import com.landeza.track.ToastUtils
import main.java.com.zhangyu.ui.activity.WithDrawInfoActivity

/**
 * 1元红包提现弹窗
 */
internal class OneDollarDialog(context: Context, taskProgress: Int, homePage: Boolean, coinNum: Int) : BaseDialog(
    context
), View.OnClickListener {
    private var taskProgress = taskProgress
    private var homePage = homePage
    private var coinNum = coinNum
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_one_dollar_withdrawal)
        findViewById<View>(R.id.btn1).setOnClickListener(this)
        findViewById<View>(R.id.btn2).setOnClickListener(this)
        findViewById<View>(R.id.btn3).setOnClickListener(this)
        findViewById<View>(R.id.btn4).setOnClickListener(this)
        findViewById<View>(R.id.imgClose).setOnClickListener(this)
        updateButtons()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn1, R.id.btn2, R.id.btn3 -> dismiss()
            // Example: taskProgress 20, homePage true and coinNum 9999 fail the coin check, so
            // only the toast appears.
            R.id.btn4 -> if (canExchange()) {
                WithDrawInfoActivity.Companion.start(context, 1.0, 1)
            } else {
                ToastUtils.showToast("完成任务, 即可兑换红包")
            }

            R.id.imgClose -> dismiss()
        }
    }

    /**
     * This needs the layout already set, because it looks up views. The fields are only set at
     * construction, so repeated calls give the same result.
     */
    fun updateButtons() {

        // 更新第一个按钮
        if (taskProgress >= 15) {
            findViewById<View>(R.id.btn1).setBackgroundResource(R.mipmap.one_dollar_complete)
            findViewById<View>(R.id.btn1).isEnabled = false
        } else {
            findViewById<View>(R.id.btn1).setBackgroundResource(R.mipmap.one_dollar_uncomplete)
            findViewById<View>(R.id.btn1).isEnabled = true
        }

        // 更新第二个按钮
        if (homePage) {
            findViewById<View>(R.id.btn2).setBackgroundResource(R.mipmap.one_dollar_complete)
            findViewById<View>(R.id.btn2).isEnabled = false
        } else {
            findViewById<View>(R.id.btn2).setBackgroundResource(R.mipmap.one_dollar_uncomplete)
            findViewById<View>(R.id.btn2).isEnabled = true
        }

        // 更新第三个按钮
        if (coinNum >= 10000) {
            findViewById<View>(R.id.btn3).setBackgroundResource(R.mipmap.one_dollar_complete)
            findViewById<View>(R.id.btn3).isEnabled = false
        } else {
            findViewById<View>(R.id.btn3).setBackgroundResource(R.mipmap.one_dollar_uncomplete)
            findViewById<View>(R.id.btn3).isEnabled = true
        }
    }

    /**
     * It uses the same three thresholds as updateButtons, and all are inclusive: progress of at
     * least 15, coins of at least 10000, and homePage true.
     */
    fun canExchange(): Boolean {
        return taskProgress >= 15 && homePage && coinNum >= 10000
    }
}
