/*
 * Splits each animator value into a horizontal part capped at offsetLimit and the excess beyond
 * it, stores both on the view, then requests a redraw.
 */
package com.landeza.admodule.ui.widget;

import android.animation.ValueAnimator;

class AutoGradientAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final AutoGradientView view;

    AutoGradientAnimListener(
            AutoGradientView view
    ) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        view.animValue = (Integer) animation.getAnimatedValue();
        // Example: animValue 1300 gives clampedValue 1000 and overflowValue 300.
        if (view.animValue < view.offsetLimit) {
            view.clampedValue = view.animValue;
            view.overflowValue = 0;
        } else {
            view.clampedValue = view.offsetLimit;
            view.overflowValue = view.animValue - view.offsetLimit;
        }
        view.invalidate();

    }
}
