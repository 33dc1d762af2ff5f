package main.java.com.zhangyu.ui.activity

import android.animation.ValueAnimator
import android.widget.TextView

import com.nczy.bumpa.vivo.ResourceIds

import java.text.DecimalFormat

/**
 * Shows the animated gold value with two decimals. For example, 3.5 becomes "3.50" and 0.5 becomes
 * ".50".
 */
internal class GoldAnimationListener(val activity: MyIncomeActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val decimalFormat = DecimalFormat("#.00")
        activity.findViewById<TextView>(ResourceIds.Id.tvGoldAccount).text = (decimalFormat.format(animation.animatedValue))
    }

}
