package com.landeza.sharemodule;

/**
 * EventBus message from RewardDialog; type 10 asks for the reward to be doubled.
 */
public class RewardEvent {
    public final int type;
    public final String data;

    public RewardEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
