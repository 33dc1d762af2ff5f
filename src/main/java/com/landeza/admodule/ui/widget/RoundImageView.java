/*
 * Shows an image clipped to a rounded rectangle with a fixed 20-pixel corner radius: onLayout
 * stores the view size and onDraw sets the clip before the image is drawn.
 */
package com.landeza.admodule.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {

    float viewWidth;       //控件宽度
    float viewHeight;      //控件高度
    private int cornerRadius = 20;

    /**
     * The one- and two-argument constructors chain to this one, so configureLayer runs once per
     * constructor in the chain, for example three times for the one-argument constructor.
     */
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureLayer(context, attrs);
    }

    public RoundImageView(Context context) {
        this(context, null);
        configureLayer(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        configureLayer(context, attrs);
    }

    private void configureLayer(Context context, AttributeSet attrs) {
        // Path clipping on a hardware-accelerated canvas needs API 18, so earlier versions use a
        // software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.viewWidth = getWidth();    //获取宽度
        this.viewHeight = getHeight();  //获取高度
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Clipping is skipped until both sizes reach the radius (the height must exceed it),
        // including the zero size before the first layout, so the image is drawn unclipped then.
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

        // The clip has to be set before this call so the image is drawn inside it.
        super.onDraw(canvas);
    }
}
