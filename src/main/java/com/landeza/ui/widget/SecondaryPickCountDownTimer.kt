/*
 * Countdown bound to a StreamAdDialog that writes each tick into tvCountTime1. On finish it
 * enables btnNormalPick, gives it the clicked background and hides tvCountTime1.
 */
package com.landeza.ui.widget

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.tencent.tmgp.zqrs.R

class SecondaryPickCountDownTimer(private val dialog: StreamAdDialog, millisInFuture: Long, countDown: Long) : CountDownTimer(millisInFuture, countDown) {

    /**
     * The value is shown before it is decremented, so the first tick shows 3 and the next shows 2.
     */
    private var time = 3

    override fun onTick(millisUntilFinished: Long) {
        dialog.findViewById<TextView>(R.id.tvCountTime1).text = time.toString()
        time--
    }

    override fun onFinish() {
        dialog.findViewById<Button>(R.id.btnNormalPick).isEnabled = true
        dialog.findViewById<Button>(R.id.btnNormalPick).setBackgroundResource(R.mipmap.stream_ad_btn_clicked)
        dialog.findViewById<TextView>(R.id.tvCountTime1).visibility = View.INVISIBLE
    }
}
