/*
 * Draws outlined text by pairing this view with a hidden TextView built from the same context and
 * attributes, whose paint strokes glyph edges 4 px wide in the share_item_stroke_color color. Text
 * and layout params are copied to the twin, which is measured and laid out alongside this view and
 * drawn under its normal fill.
 */
package com.landeza.sharemodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.landeza.sharemodule.R;

public class ShareStokeTextView extends AppCompatTextView {

    /**
     * Never attached to a window; it exists only to be measured, laid out and drawn into this
     * view's canvas.
     */
    private TextView strokeView = null;

    public ShareStokeTextView(Context context) {
        super(context);
        strokeView = new TextView(context);
        initStroke();
    }

    public ShareStokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeView = new TextView(context, attrs);
        initStroke();
    }

    public ShareStokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokeView = new TextView(context, attrs, defStyle);
        initStroke();
    }

    public void initStroke() {

        TextPaint paint = strokeView.getPaint();
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(getResources().getColor(R.color.share_item_stroke_color));
        // Gravity is copied only here, at construction.
        strokeView.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = strokeView.getText();
        // Text is synced before measuring so the twin measures and draws the same glyphs as this
        // view.
        if (text == null || !text.equals(getText())) {
            strokeView.setText(getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Outline first, then fill over it; swapping the calls would paint the outline over the
        // glyph interiors.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }
}
