/*
 * Rate-limits clicks on a View by storing the last attempt time and a minimum interval as view
 * tags. clickWithTrigger stores the interval and installs a ClickTriggerListener, while allowClick
 * runs the check, which reads both tags and records the attempt.
 */
@file:JvmName("ClickTriggerKt")

package com.landeza.clicktrigger

import android.view.View

import com.tencent.tmgp.zqrs.R

fun allowClick(v:View): Boolean{
    return isTriggerAllowed(v)
}

/**
 * With no stored time this returns 0, so a first attempt is measured from the epoch and passes any
 * realistic delay.
 */
private fun <T:View> getLastTriggerTime(view: T): Long{
    return if(view.getTag(R.id.triggerLastTimeKey) != null){
        view.getTag(R.id.triggerLastTimeKey) as Long
    } else{
        0L
    }
}

private fun <T: View> setLastTriggerTime(view: T,time: Long){
    view.setTag(R.id.triggerLastTimeKey,time)
}

/**
 * An unset delay of -1 lets every attempt through while the clock moves forward.
 */
private fun <T: View> getTriggerDelay(view: T): Long{
    return if(view.getTag(R.id.triggerDelayKey) != null){
        view.getTag(R.id.triggerDelayKey) as Long
    } else{
        -1
    }
}

private fun <T: View> setTriggerDelay(view: T,time: Long){
    view.setTag(R.id.triggerDelayKey,time)
}

// Allowed once the stored delay has passed since the previous attempt; every attempt updates the last time.
private fun <T: View> isTriggerAllowed(view: T): Boolean{
    var curTime = System.currentTimeMillis()
    // Example: delay 500, last 1000, now 1300 gives 300 < 500, so it is blocked; the stored time
    // becomes 1300, so steady tapping keeps being blocked.
    var isFire = (curTime - getLastTriggerTime(view)) >= getTriggerDelay(view)
    setLastTriggerTime(view,curTime)
    return isFire
}

fun <T: View> T.clickWithTrigger(triggerInterval: Long, block:(T)-> Unit){
    setTriggerDelay(this,triggerInterval)
    setOnClickListener(ClickTriggerListener(this, block))
}
