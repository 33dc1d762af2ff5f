/*
 * Copies each animator angle into the view's sweepStart, with sweepEnd 20 degrees further, then
 * requests a redraw.
 */
package com.landeza.admodule.ui.widget;

import android.animation.ValueAnimator;

class RunGradientAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final RunGradientView view;

    RunGradientAnimListener(
            RunGradientView view
    ) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        view.animValue = (Integer) animation.getAnimatedValue();

        view.sweepStart = view.animValue;
        // The animator stops at 340, so sweepEnd never exceeds 360.
        view.sweepEnd = view.animValue + 20;

        view.invalidate();

    }
}
