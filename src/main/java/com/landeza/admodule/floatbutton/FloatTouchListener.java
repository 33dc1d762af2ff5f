/*
 * Turns touches on the floating button into drags and taps. ACTION_DOWN records the pointer and
 * window start positions, and ACTION_MOVE shifts the window by the pointer's offset from that
 * start. On ACTION_UP, a short press with no movement counts as a tap and opens a web screen;
 * otherwise the drag ends by snapping to the nearer side edge. The window moves by writing the
 * owning FloatWindowManager's shared layout params directly.
 */
package com.landeza.admodule.floatbutton;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.landeza.admodule.AdManager;

class FloatTouchListener implements View.OnTouchListener {

    /**
     * Raw pointer position at ACTION_DOWN, in screen pixels.
     */
    int downRawX;
    int downRawY;
    /**
     * Window position at ACTION_DOWN; the pointer's later offset is added to this.
     */
    int originX;
    int originY;

    final FloatWindowManager owner;

    final String url;

    FloatTouchListener(FloatWindowManager owner, String clickUrl) {

        this.owner =   owner;
        this.url = clickUrl;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                originX = owner.layoutParams.x;
                originY = owner.layoutParams.y;
                // Kept on the owner; ACTION_UP measures the press length from it.
                owner.lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                long pastTime = System.currentTimeMillis() - owner.lastTouchTime;
                int nowX = (int) event.getRawX();
                int nowY = (int) event.getRawY();
                int newX = nowX - downRawX;
                int newY = nowY - downRawY;
                // A tap needs release within 500 ms and exactly zero pixels of movement, so even a
                // one-pixel jitter counts as a drag.
                if (pastTime <= 500 && newX == 0 && newY == 0) {
                    Intent intent=new Intent();
                    intent.putExtra("urlx", url);
                    intent.putExtra("url_index","4");
                    intent.addCategory("com.landeza.wdqb.web_category");
                    intent.setAction("com.landeza.wdqb.web_action");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AdManager.getCurrentActivity().startActivity(intent);
                    return true;
                }

                owner.layoutParams.x = originX + newX;
                owner.layoutParams.y = originY + newY;
                // With screenWidth 1080 and width 80, an x of 600 snaps to 1000 and an x of 500
                // snaps to 0.
                if (owner.layoutParams.x >= owner.screenWidth / 2) {
                    owner.layoutParams.x = owner.screenWidth - owner.width;
                } else {
                    owner.layoutParams.x = 0;
                }
                owner.windowManager.updateViewLayout(owner.floatButton, owner.layoutParams);
                break;
            case MotionEvent.ACTION_MOVE:
                newX = (int) event.getRawX() - downRawX;
                newY = (int) event.getRawY() - downRawY;
                owner.layoutParams.x = originX + newX;
                owner.layoutParams.y = originY + newY;
                owner.windowManager.updateViewLayout(owner.floatButton, owner.layoutParams);
                break;
            default:
                break;
        }
        // Consumes every event, so the view never gets a separate click.
        return true;

    }
}
