/*
 * Immutable message posted on the default EventBus, which InviteActivity.onEvent handles by type:
 * 1 carries the list JSON, 11 follows a successful claim, 13 follows a bind, and 10 and 12 carry a
 * numeric string.
 */
package com.landeza.sharemodule;

public class InviteFriendEvent {
    private int type;
    private String data;

    public InviteFriendEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "InviteFriendEvent{" +
                "type=" + type +
                ", data='" + data + '\'' +
                '}';
    }
}
