package com.landeza.ui.widget

import android.view.View
import com.landeza.game.GameCommunicateComp

/**
 * Collects the gold of VideoPickMoneyTwoDialog: tells the game ("0": plain pick) and closes it.
 */
internal class PickUpClickListener(private val dialog: VideoPickMoneyTwoDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        GameCommunicateComp.finishTaskCallBack("0", GameCommunicateComp.videoPickMoneyTwoCallBack)
        dialog.dismiss()
    }
}
