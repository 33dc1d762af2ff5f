/*
 * Shows the coin count, centered, over a glow that spins until the dialog is dismissed. Its
 * pick-up image is handled by a PickUpClickListener that holds this dialog.
 */
package com.landeza.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.tencent.tmgp.zqrs.R

/**
 * 视频追加金币领取弹窗
 */
internal class VideoPickMoneyTwoDialog(context: Context, private var coinCount: Int) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_video_pick_money_two)
        window?.setGravity(Gravity.CENTER)
        startSunshineRotation()
        findViewById<TextView>(R.id.tvGoldNum).text = "$coinCount" + "金币"
        // No other view here gets a listener, and BaseDialog disables closing by back key or
        // outside touch.
        findViewById<ImageView>(R.id.imgPickUp).setOnClickListener(PickUpClickListener(this))
    }

    /**
     * 光芒自转效果
     */
    fun startSunshineRotation() {
        // One full turn every 7000 ms, repeating until the dialog is dismissed.
        val rotation = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.imgSunshine),
            "rotation",
            0f,
            360f
        ).setDuration(7000)

        rotation.interpolator = LinearInterpolator()
        rotation.repeatCount = ObjectAnimator.INFINITE
        rotation.start()
        // Replacing this single dismiss listener later would leave the rotation running after
        // dismissal.
        setOnDismissListener { rotation.cancel() }
    }
}
