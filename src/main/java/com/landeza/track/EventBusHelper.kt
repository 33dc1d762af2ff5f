/*
 * Routes register, unregister and IntBox posts through greenrobot's default EventBus instance, so
 * all callers share one bus.
 */
package com.landeza.track

import com.landeza.data.IntBox
import org.greenrobot.eventbus.EventBus

object EventBusHelper{
    @JvmField val instance = this

    fun register(subscribe: Any){
        EventBus.getDefault().register(subscribe)
    }

    fun unregister(subscribe: Any){
        EventBus.getDefault().unregister(subscribe)
    }

    fun post(event: IntBox<Any>){
        EventBus.getDefault().post(event)
    }
}
