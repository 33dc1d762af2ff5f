package com.landeza.ui.widget

import com.blankj.utilcode.util.SPUtils
import com.landeza.admodule.ad.reward.RewardCallback
import com.landeza.game.GameCommunicateComp

/**
 * After the reward video: counts the view, closes the prompt and tells the game ("1": video
 * watched).
 */
internal class RewardCallbackImpl(private val dialog: VideoPickMoneyOneDialog, private val videoCount: Int) : RewardCallback {
    override fun onFinished() {
        SPUtils.getInstance().put("video_ad_num", videoCount + 1)
        dialog.dismiss()
        GameCommunicateComp.finishTaskCallBack("1", GameCommunicateComp.videoPickMoneyOneCallBack)
    }
}
