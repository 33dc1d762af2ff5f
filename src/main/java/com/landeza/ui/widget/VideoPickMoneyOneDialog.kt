/*
 * Shows the coin amount over a spinning glow and offers a pick-up button. A click, throttled by
 * clickWithTrigger with 3000L, reads the stored video_ad_num count. If the count is under 30, it
 * passes a RewardCallbackImpl to AdLoader; otherwise it shows a toast and loads nothing. The close
 * image dismisses the dialog, which also stops the rotation.
 */
package com.landeza.ui.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.tencent.tmgp.zqrs.R
import com.landeza.admodule.ad.reward.AdLoader
import com.landeza.clicktrigger.clickWithTrigger
import com.landeza.track.ToastUtils

/**
 * 视频追加金币提示弹窗
 */
internal class VideoPickMoneyOneDialog(context: Context, private var coinCount: Int) : BaseDialog(context), View.OnClickListener {
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_video_pick_money_one)


        findViewById<TextView>(R.id.tvGoldNum).text = "$coinCount" + "金币"
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
        findViewById<Button>(R.id.btnPickUp).setOnClickListener(this)

        startSunshineRotation()
        findViewById<Button>(R.id.btnPickUp).clickWithTrigger(3000L) {
            val videoCount = SPUtils.getInstance().getInt("video_ad_num", 0)
            // The limit is inclusive, so a stored count of 30 already blocks while 29 still loads.
            if (videoCount >= 30) {
                ToastUtils.showToast("您观看的广告次数过多,请第二天再观看")
                return@clickWithTrigger
            }
            // The count read above is passed on together with the dialog; this class never writes
            // video_ad_num itself.
            AdLoader.getInstance().load(RewardCallbackImpl(this@VideoPickMoneyOneDialog , videoCount))

        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.imgClose) {
            dismiss()
        }
    }

    /**
     * 光芒自转效果
     */
    fun startSunshineRotation() {
        // One full turn every 7000 ms at constant speed, repeating until the dialog is dismissed.
        val rotation = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.imgSunshine),
            "rotation",
            0f,
            360f
        ).setDuration(7000)

        rotation.interpolator = LinearInterpolator()
        rotation.repeatCount = ObjectAnimator.INFINITE
        rotation.start()
        // A dialog holds only one dismiss listener, so setting another later would replace this
        // one and leave the animation running.
        setOnDismissListener { rotation.cancel() }
    }
}
