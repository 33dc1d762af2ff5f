package com.landeza.bean;

/**
 * EventBus event: the withdraw tier tapped in the grid.
 */
public class PositionEvent {
    public final int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
