/*
 * Stores each animator angle on the view as sweepStart, with sweepEnd 20 degrees ahead, then
 * requests a redraw so the bands advance.
 */
package com.landeza.admodule.ui.widget;

import android.animation.ValueAnimator;

class RunHalfAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final RunHalfView view;

    RunHalfAnimListener(
            RunHalfView view
    ) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        view.animValue = (Integer) animation.getAnimatedValue();

        // The animator peaks at 340, capping sweepEnd at 360.
        view.sweepStart = view.animValue;
        view.sweepEnd = view.animValue + 20;

        view.invalidate();

    }
}
