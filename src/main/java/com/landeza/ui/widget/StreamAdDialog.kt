/*
 * Reward popup that shows an amount with an icon chosen by type, an info-stream ad in the
 * container view and a spinning glow. onCreate starts two 4-second countdowns that enable
 * btnNormalPick when they finish, and it preloads the interstitial only when videoEnabled is set.
 * Either pick button reports to GameCommunicateComp and then dismisses, and every dismiss asks
 * InfoStreamManager to refresh its ad. onTitleTapped keeps a separate triple-tap counter that
 * opens DataActivity.
 */
package com.landeza.ui.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tencent.tmgp.zqrs.R
import com.landeza.admodule.ad.interstitial.InterstitialAdManager
import com.landeza.admodule.ad.interstitial.InterstitialCallback
import com.landeza.admodule.ad.infostream.InfoStreamCallback
import com.landeza.admodule.ad.infostream.InfoStreamManager
import com.landeza.game.GameCommunicateComp
import com.landeza.track.SystemUiUtils
import com.landeza.ui.activity.DataActivity

/**
 * 信息流广告弹窗
 */
class StreamAdDialog(
    context: Context,
    private val type: Int,
    private val amount: String,
    private val videoEnabled: Boolean,
    private val displayType: Int
) : Dialog(context), View.OnClickListener {

    /**
     * Uptime of the last counted tap. A value of 0 means no series is running, so the next tap
     * always counts as the first.
     */
    private var lastClickTime = 0L
    private var clickCount = 0
    private val clickLimit = 3
    private val clickWindowMs = 1_000

    private val infoStreamAd: InfoStreamCallback = InfoStreamCallbackImpl()
    private val interstitialAd: InterstitialCallback = InterstitialCallbackImpl()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_stream_ad)
        window!!.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setGravity(Gravity.CENTER)

        findViewById<Button>(R.id.btnNormalPick).setOnClickListener(this)
        findViewById<Button>(R.id.btnVideoPick).setOnClickListener(this)
        findViewById<ImageView>(R.id.img).setOnClickListener(ImageClickListener(this))

        // Only displayType 1 shows the video button. Any other value sets it to GONE, which also
        // frees its layout space.
        if (displayType == 1) {
            findViewById<Button>(R.id.btnVideoPick).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btnVideoPick).visibility = View.GONE
        }

        // Types 0 and 3 both render coins, and any other type leaves img and tvNum as the layout
        // defines them. Example: type 1 with amount "0.5" shows "0.5元".
        when (type) {
            0 -> {
                findViewById<ImageView>(R.id.img).setBackgroundResource(R.mipmap.icon_jinbi)
                findViewById<TextView>(R.id.tvNum).text = "${amount}金币"
            }
            1 -> {
                findViewById<ImageView>(R.id.img).setBackgroundResource(R.mipmap.icon_xianjin)
                findViewById<TextView>(R.id.tvNum).text = "${amount}元"
            }
            2 -> {
                findViewById<ImageView>(R.id.img).setBackgroundResource(R.mipmap.icon_liwu)
                findViewById<TextView>(R.id.tvNum).text = "${amount}个礼包"
            }
            3 -> {
                findViewById<ImageView>(R.id.img).setBackgroundResource(R.mipmap.icon_jinbi)
                findViewById<TextView>(R.id.tvNum).text = "${amount}金币"
            }
        }
        startSunshineRotation()
        // Both timers run for 4000 ms with 1000 ms ticks, feeding tvCountTime and tvCountTime1.
        // Whichever finishes first enables btnNormalPick.
        PickCountDownTimer(this, 4000, 1000).start()
        SecondaryPickCountDownTimer(this, 4000, 1000).start()
        InfoStreamManager.getInstance().showAd(findViewById<FrameLayout>(R.id.container), infoStreamAd)
        if (videoEnabled) {
            InterstitialAdManager.getInstance().preload(interstitialAd)
        }
    }

    /**
     * Every path ends in dismiss, which also refreshes the info-stream ad, so a null or unmatched
     * view still closes the dialog.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnNormalPick -> {
                GameCommunicateComp.finishTaskCallBack("0", GameCommunicateComp.showStreamAdCallBack)
            }

            R.id.btnVideoPick -> {
                GameCommunicateComp.showAd(1, -5)
            }
        }
        dismiss()
    }

    private fun startSunshineRotation() {
        val rotation = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.imgSunshine),
            "rotation",
            0f,
            360f
        ).setDuration(3000)

        rotation.interpolator = LinearInterpolator()
        rotation.repeatCount = ObjectAnimator.INFINITE
        rotation.start()
        // A dialog holds only one dismiss listener, so a later setOnDismissListener call would
        // drop this cancel and leave the animator looping.
        setOnDismissListener { rotation.cancel() }
    }

    override fun dismiss() {
        super.dismiss()
        // The refresh runs after the window is gone, on every dismiss path.
        InfoStreamManager.getInstance().refreshAd()
    }

    override fun show() {
        // The window is shown unfocusable so it cannot take focus before hideSystemUi runs on its
        // decor view. The flag is cleared afterwards so the window can take focus again; this
        // order must be kept.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        SystemUiUtils.hideSystemUi(window?.decorView)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * Taps at uptime 100, 700 and 1500 give counts 1, 2 and 3 and open DataActivity. Taps at 100
     * and 1300 restart the count at 1, because the 1200 ms gap exceeds the window.
     */
    fun onTitleTapped() {
        val now = SystemClock.uptimeMillis()

        // A tap more than 1000 ms after the previous one counts as tap 1 of a new series.
        if (now - lastClickTime > clickWindowMs && lastClickTime != 0L) {
            // 超出连击窗口，重新计数
            clickCount = 1
            lastClickTime = now
        } else {
            // 有效点击
            lastClickTime = now
            clickCount++

            if (clickCount == clickLimit) {
                // 达到连击次数，跳转并重置状态
                clickCount = 0
                // Zeroing lastClickTime makes the next tap start a fresh series through the else
                // branch.
                lastClickTime = 0L

                val intent = Intent(context, DataActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

}
