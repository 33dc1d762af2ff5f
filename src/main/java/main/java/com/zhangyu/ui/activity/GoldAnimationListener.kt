package main.java.com.zhangyu.ui.activity

import android.animation.ValueAnimator
import android.widget.TextView

import com.tencent.tmgp.zqrs.R

import java.text.DecimalFormat

/**
 * Shows the animated gold value with two decimals. For example, 3.5 becomes "3.50" and 0.5 becomes
 * "0.50".
 */
internal class GoldAnimationListener(val activity: MyIncomeActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val decimalFormat = DecimalFormat("0.00")
        activity.findViewById<TextView>(R.id.tvGoldAccount).text = (decimalFormat.format(animation.animatedValue))
    }

}
