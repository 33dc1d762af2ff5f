package com.landeza.ui.widget;

import android.animation.ValueAnimator;

/**
 * Moves the strokes on one step per animation frame and redraws.
 */
final class MoveLineUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MoveLineFrameLayout layout;

    MoveLineUpdateListener(MoveLineFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.advance();
        layout.invalidate();
    }
}
