/*
 * A click handler for an invite list row that posts two InviteFriendEvents on the default
 * EventBus. The first carries code 12 and the row position, and the second carries code 10 and
 * that row item's id, both as strings.
 */
package com.landeza.sharemodule.a;

import android.view.View;

import com.landeza.sharemodule.InviteFriendEvent;

import org.greenrobot.eventbus.EventBus;

class InviteItemClickListener implements View.OnClickListener {
    final InviteRewardAdapter adapter;
    /**
     * Captured at bind time and used to index adapter.items when clicked.
     */
    final int position;

    InviteItemClickListener(InviteRewardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new InviteFriendEvent(12
                    , String.valueOf(position)));
        EventBus.getDefault().post(new InviteFriendEvent(10
                    , String.valueOf(adapter.items.get(position).getId())));
    }
}
