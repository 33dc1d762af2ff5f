/*
 * Draws two opaque bands on opposite sides of an otherwise transparent sweep gradient and spins
 * them inside a rounded-rectangle clip. Each constructor starts a linear five-second animator over
 * 0 to 340 degrees. Its listener stores the angle in sweepStart and invalidates, and onDraw
 * rotates the canvas by it before painting the circle. onLayout stores the size used for the clip,
 * the gradient center and the radius. Attaching restarts the animator if it is not running, and
 * detaching cancels it.
 */
package com.landeza.admodule.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * 跑马灯渐变色
 */
public class RunHalfView extends View {

    public RunHalfView(Context context) {
        super(context);
        startRunHalfAnimation();
    }

    public RunHalfView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        startRunHalfAnimation();
    }

    public RunHalfView(Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startRunHalfAnimation();
    }


    private int layoutWidth, layoutHeight, height;
    private Paint paint;
    private int cornerRadius = 20;

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutWidth = getWidth();
        this.viewWidth = getWidth();    //获取宽度
        layoutHeight = getHeight();
        this.viewHeight = getHeight();  //获取高度
    }

    float viewWidth;       //控件宽度
    float viewHeight;      //控件高度
    int animValue;
    int sweepStart = 0;
    int sweepEnd = 0;
    private ValueAnimator anim;

    private void startRunHalfAnimation() {
        // One cycle covers 340 degrees in five seconds, then restarts at 0; because the two bands
        // lie 180 degrees apart, the pattern looks the same after every half turn.
        anim = ValueAnimator.ofInt(0, 360 - 20);
        anim.setDuration(5000);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(
                new RunHalfAnimListener(this)
        );
        anim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is set before the rotation below, so the outline stays still and only the bands
        // move.
        if (this.viewWidth >= cornerRadius && this.viewHeight > cornerRadius) {
            Path path = new Path();
            path.moveTo(cornerRadius, 0);
            path.lineTo(viewWidth - cornerRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, cornerRadius); // 上面的圆角

            path.lineTo(viewWidth, viewHeight - cornerRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);
            path.lineTo(cornerRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);
            path.lineTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);

            //通过裁剪画出圆角矩形
            canvas.clipPath(path);
            //抗锯齿
            PaintFlagsDrawFilter paintFlagsDrawFilter
                    = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(paintFlagsDrawFilter);
        }

        paint = new Paint();
        // With null positions the 21 colors sit 18 degrees apart. The opaque entries at indices 4
        // to 6 cover 72 to 108 degrees and those at 14 to 16 cover 252 to 288, each fading to
        // transparent over the 18 degrees on either side.
        int colors[] = {
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.argb(255, 244, 79, 49),
                Color.argb(255, 244, 79, 49),
                Color.argb(255, 244, 79, 49),
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.argb(255, 244, 79, 49),
                Color.argb(255, 244, 79, 49),
                Color.argb(255, 244, 79, 49),
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT};

        SweepGradient shader = new SweepGradient(layoutWidth / 2, layoutHeight / 2, colors, null);

        paint.setShader(shader);
        paint.setShader(shader);

        int cx = getPaddingLeft()
                + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;//中心x
        int cy = getPaddingTop()
                + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;//中心y
        // Subtracting 90 turns the bands so that at sweepStart 0 the first band, centered at 90
        // degrees, points to the right and the second to the left.
        canvas.rotate(sweepStart - 90, cx, cy); //旋转画布

        // The radius is the full layout width, so the circle extends past the left and right edges
        // and the clip or view bounds trim the rest.
        canvas.drawCircle(cx, cy, layoutWidth, paint);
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
