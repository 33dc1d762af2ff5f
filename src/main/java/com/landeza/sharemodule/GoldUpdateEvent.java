package com.landeza.sharemodule;

/**
 * EventBus message posted after a red packet is claimed, so that gold displays can refresh.
 */
public class GoldUpdateEvent {
    public final String type, data, extra;

    public GoldUpdateEvent(String type, String data, String extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }
}
