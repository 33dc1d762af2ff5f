/*
 * Frame layout that animates two gradient lines chasing around its border. One path runs from the
 * top-left corner down the left edge and along the bottom; the other starts at the bottom-right,
 * climbs the right edge and runs back along the top. onLayout rebuilds both paths and their
 * measures from the current size, an animator started on attach feeds MoveLineUpdateListener,
 * advance slides a window along the paths, and onDraw draws that window plus a growing tail once
 * the window runs off each path's end.
 */
package com.landeza.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MoveLineFrameLayout extends FrameLayout {

    private Path leftPath;
    private Path rightPath;
    private Path leftSegment;
    private Path rightSegment;
    private Paint paint;
    private PathMeasure leftMeasure;
    private PathMeasure rightMeasure;
    private int width;
    private int height;

    private ValueAnimator animator;
    private boolean ready;
    /**
     * Pixels the window moves per advance call and the tail grows per onDraw call.
     */
    private int step = 20;
    private Path leftTrail;
    private Path rightTrail;
    private PathMeasure leftTrailMeasure;
    private PathMeasure rightTrailMeasure;

    /**
     * Window length: half of each path when width and height are even.
     */
    private float totalLength;
    /**
     * Start of the drawn window along each path, from 0 up to 2 * totalLength.
     */
    private int offset;
    /**
     * Length of the tail drawn from each path's start; reset to 0 whenever offset is below
     * totalLength.
     */
    private int trailOffset;

    private float strokeWidth = 40;


    public MoveLineFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public MoveLineFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveLineFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaths();
    }

    /**
     * 初始化路径
     */
    private void initPaths() {
        //动画画笔的初始化
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        //路径测量工具的初始化
        leftMeasure = new PathMeasure();
        rightMeasure = new PathMeasure();

        leftTrailMeasure = new PathMeasure();
        rightTrailMeasure = new PathMeasure();

        //初始化路径和线段管理
        leftPath = new Path();
        rightPath = new Path();

        leftSegment = new Path();
        rightSegment = new Path();

        leftTrail = new Path();
        rightTrail = new Path();

        //初始化动画效果
         animator = ValueAnimator.ofArgb(Color.RED,Color.BLUE);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new MoveLineUpdateListener(this));

        //渐变色
        LinearGradient gradient = new LinearGradient(150, 50, 150, 300,
                new int[]{Color.rgb(254, 255, 54),Color.rgb(81, 255, 191),Color.rgb(215, 89,
                        255), Color.rgb(254, 255, 54)},
                new float[]{0.0f, .5f, 1.f, 1.5f},
                Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        // A ViewGroup skips onDraw unless willNotDraw is cleared; onDraw draws the lines.
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ready = true;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the infinite animator from calling back while detached;
        // onAttachedToWindow restarts it.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Paths and lengths are set only once attached (ready); otherwise totalLength stays 0.
        if (ready) {
            width = getWidth();
            height = getHeight();

            //设置路径
            leftPath.reset();
            rightPath.reset();
            leftPath.moveTo(0, 0);//起点
            leftPath.lineTo(0, height);
            leftPath.lineTo(width, height);

            rightPath.moveTo(width, height);//起点
            rightPath.lineTo(width, 0);
            rightPath.lineTo(0, 0);

            leftMeasure.setPath(leftPath, false);
            rightMeasure.setPath(rightPath, false);

            leftTrailMeasure.setPath(leftPath, false);
            rightTrailMeasure.setPath(rightPath, false);

            // Example: a 300 x 200 view gives paths of 500 px each and totalLength 250; integer
            // division drops the half pixel of an odd side.
            totalLength = width / 2 + height / 2;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        leftSegment.reset();
        // At offset 0 with a 300 x 200 view this draws 0 to 250: down the 200 px left edge and 50
        // px along the bottom. Before layout totalLength is 0 and nothing is drawn.
        leftMeasure.getSegment(0 + offset, totalLength + offset, leftSegment, true);//裁剪得到的Path所存放的线段，最后一个参数表示起始点是否使用moveTo开始。
        canvas.drawPath(leftSegment, paint);

        rightSegment.reset();
        rightMeasure.getSegment(0 + offset, totalLength + offset, rightSegment, true);//裁剪得到的Path所存放的线段，最后一个参数表示起始点是否使用moveTo开始。
        canvas.drawPath(rightSegment, paint);

        /**
         * 尾巴部分
         */
        if (offset >= totalLength) {
            leftTrail.reset();
            leftTrailMeasure.getSegment(0, trailOffset, leftTrail, true);
            canvas.drawPath(leftTrail, paint);

            rightTrail.reset();
            rightTrailMeasure.getSegment(0, trailOffset, rightTrail, true);
            canvas.drawPath(rightTrail, paint);

            // Grows per frame drawn, not per animation tick.
            trailOffset += step;
        } else {
            trailOffset = 0;
        }
    }

    /**
     * 动画更新偏移
     */
    final void advance() {
        offset += step;
        // For 300 x 200, offset climbs 0, 20, and so on to 480, then 500 triggers the reset, when
        // the window has slid fully off the path end.
        if (offset >= 2 * totalLength) {//整条路径走完后，继续新一轮的移动,即重新开始走
            offset = 0;
        }
    }
}
