package com.landeza.track

import com.landeza.data.IntBox

object EventBusHelper{
    fun register(subscribe: Any){
        org.greenrobot.eventbus.c.a().a(subscribe)
    }

    fun unregister(subscribe: Any){
        org.greenrobot.eventbus.c.a().b(subscribe)
    }

    /**
     * Only IntBox events can be posted through this helper.
     */
    fun post(event: IntBox<Any>){
        org.greenrobot.eventbus.c.a().c(event)
    }
}
