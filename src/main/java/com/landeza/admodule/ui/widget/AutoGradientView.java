/*
 * Draws a rectangle filled with a vertical two-color gradient whose size follows an endlessly
 * repeating animator. The rectangle first widens from the horizontal center to full width, then
 * its top and bottom edges close toward the middle, and the animator's end value paints the whole
 * view. Each constructor creates and starts the animator, and its listener writes animValue,
 * clampedValue and overflowValue for onDraw to read together with the size saved in onLayout.
 * Attaching restarts the animator if it is not running, and detaching cancels it.
 */
package com.landeza.admodule.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.landeza.admodule.R;

/**
 * 自动渐变色
 */
public class AutoGradientView extends View {

    public AutoGradientView(Context context) {
        super(context);
        startGradientAnimation();
    }

    public AutoGradientView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        startGradientAnimation();
    }

    public AutoGradientView(Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startGradientAnimation();
    }

    /**
     * offsetLimit and heightLimit split the animator range 0..1800: values below 1000 drive the
     * horizontal phase and the remaining 800 drive the vertical phase.
     */
    final int offsetLimit = 1000;
    final int heightLimit = 800;
    int animValue = 0;
    int clampedValue = 0;
    int overflowValue = 0;
    final long duration = 10000;
    private ValueAnimator anim;

    private void startGradientAnimation() {
        // The end value is offsetLimit + heightLimit, so overflowValue equals heightLimit only
        // when the animator reports its end value, which selects the full-rect branch in onDraw.
        anim = ValueAnimator.ofInt(0, offsetLimit + heightLimit);
        anim.setDuration(duration);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.addUpdateListener(new AutoGradientAnimListener(this)
        );
        anim.start();
    }

    private int viewWidth = 0;       //控件宽度
    private int viewHeight = 0;      //控件高度

    /**
     * Before the first layout both sizes are 0, so every branch in onDraw yields an empty rect.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.viewWidth = getWidth();    //获取宽度
        this.viewHeight = getHeight();  //获取高度
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        int left, top, width, height;
        // The gradient runs from the bottom edge (first color) to the top edge (second color) and
        // is rebuilt on every frame.
        paint.setShader(new LinearGradient(0, viewHeight, 0, 0,
                new int[]{getResources().getColor(R.color.green), getResources().getColor(R.color.blue)},
                new float[]{0f, 1f}, Shader.TileMode.CLAMP));

        if (clampedValue < offsetLimit) {
            // Horizontal phase: the rect widens from the center outward to the full width. With
            // viewWidth 1000 and clampedValue 250, left = 500 - 125 = 375 and the right edge = 625.
            left = (viewWidth / 2 - clampedValue * viewWidth / 2 / offsetLimit);
            top = 0;
            width = viewWidth / 2 + clampedValue * viewWidth / 2 / offsetLimit;
            height = viewHeight;
        } else if (clampedValue == offsetLimit && overflowValue < heightLimit) {
            left = 0;
            // Vertical phase: the top edge moves down and the bottom edge moves up by
            // overflowValue * viewHeight / 2 / heightLimit. With viewHeight 800 and overflowValue
            // 400, top = 200 and bottom = 600; both edges meet at 400 as the phase ends.
            top = overflowValue * viewHeight / 2 / heightLimit;
            width = viewWidth;
            height = viewHeight - overflowValue * viewHeight / 2 / heightLimit;
        } else if (clampedValue == offsetLimit && overflowValue == heightLimit) {
            left = 0;
            top = 0;
            width = viewWidth;
            height = viewHeight;
        } else {
            left = 0;
            top = 0;
            width = 0;
            height = 0;
        }
        // drawRect takes left, top, right, bottom, so width and height here hold the right and
        // bottom edges.
        canvas.drawRect(left, top, width, height, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!anim.isStarted()) {
            anim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        anim.cancel();
    }
}
