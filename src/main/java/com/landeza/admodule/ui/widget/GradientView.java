/*
 * Fills the view with a horizontal two-color gradient whose colors cycle endlessly, clipped to a
 * rounded rectangle. Each constructor starts a 1.5-second animator from 0 to 255. Its listener
 * writes startColor and endColor, and onDraw builds a new gradient from them on each redraw. The
 * clip uses the size stored in onLayout, while the fill uses the live getWidth and getHeight.
 * Attaching restarts the animator if it is not running, and detaching cancels it.
 */
package com.landeza.admodule.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class GradientView extends View {
    public GradientView(Context context) {
        super(context);
        startGradientAnimation();
    }

    public GradientView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        startGradientAnimation();
    }

    public GradientView(Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startGradientAnimation();
    }

    int animValue;
    int endColor;
    int startColor;
    private ValueAnimator anim;

    public void startGradientAnimation() {
        // Clipping to a path on a hardware-accelerated canvas is only supported from API 18, so
        // older devices render this view in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        anim = ValueAnimator.ofInt(0, 255);
        anim.setDuration(1500);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.addUpdateListener(
                new GradientAnimListener(this)
        );
        anim.start();
    }

    float viewWidth;       //控件宽度
    float viewHeight;      //控件高度
    private int cornerRadius = 20;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.viewWidth = getWidth();    //获取宽度
        this.viewHeight = getHeight();  //获取高度
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The rounded clip is skipped until the view is at least cornerRadius wide and taller than
        // it, which also covers the zero size before the first layout.
        if (this.viewWidth >= cornerRadius && this.viewHeight > cornerRadius) {
            // Each corner is a quadratic curve whose control point is the corner itself; for a
            // 200x100 view the path starts at (20,0), runs to (180,0) and curves to (200,20).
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

        int width = getWidth();
        int heigth = getHeight();
        Paint paint = new Paint();
        // startColor sits at the right edge and endColor at the left edge.
        paint.setShader(new LinearGradient(width, 0, 0, 0, new int[]{startColor, endColor},
                new float[]{0f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, heigth, paint);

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
