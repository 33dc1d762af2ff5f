package com.landeza.ui.widget

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.tencent.tmgp.zqrs.R
import com.tencent.tmgp.zqrs.R.id as ViewIds

class SecondaryPickCountDownTimer(private val dialog: StreamAdDialog, millisInFuture: Long, countDown: Long) : CountDownTimer(millisInFuture, countDown) {

    /**
     * The label counts down from 3, one step per tick, until onFinish hides it.
     */
    private var time = 3

    override fun onTick(millisUntilFinished: Long) {
        dialog.findViewById<TextView>(ViewIds.tvCountTime1).text = time.toString()
        time--
    }

    /**
     * Enables the same normal pick button and hides tvCountTime1.
     */
    override fun onFinish() {
        dialog.findViewById<Button>(ViewIds.btnNormalPick).isEnabled = true
        dialog.findViewById<Button>(ViewIds.btnNormalPick).setBackgroundResource(R.mipmap.stream_ad_btn_clicked)
        dialog.findViewById<TextView>(ViewIds.tvCountTime1).visibility = View.INVISIBLE
    }
}
