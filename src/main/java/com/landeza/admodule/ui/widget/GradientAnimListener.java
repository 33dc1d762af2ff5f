/*
 * Maps each animator value from 0 to 255 to a pair of start and end colors on the view, then
 * requests a redraw.
 */
package com.landeza.admodule.ui.widget;

import android.animation.ValueAnimator;
import android.graphics.Color;

class GradientAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final GradientView view;

    GradientAnimListener(
            GradientView view
    ) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        view.animValue = (Integer) animation.getAnimatedValue();

        // Below 127 the components double the value: 100 gives start (255,200,55) and end
        // (200,0,55). At exactly 127 or 255 neither branch runs, so the previous colors stay.
        if (view.animValue < 127) {
            view.startColor = Color.rgb(255, view.animValue * 2, 255 - view.animValue * 2);
            view.endColor = Color.rgb(view.animValue * 2, 0, 255 - view.animValue * 2);
        } else if (view.animValue > 127 && view.animValue < 255) {
            view.startColor = Color.rgb(255 - view.animValue, 255 - view.animValue, view.animValue);
            view.endColor = Color.rgb(255, 0, view.animValue);
        }

        view.invalidate();

    }
}
