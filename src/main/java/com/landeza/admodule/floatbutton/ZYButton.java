/*
 * A horizontal LinearLayout whose only child is a RoundImageView, used as the floating button's
 * face. Every constructor runs initView to build that child. setUrl stores the address and has
 * Glide load the picture there into the image view.
 */
package com.landeza.admodule.floatbutton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.landeza.admodule.R;
import com.landeza.admodule.ui.widget.RoundImageView;

public class ZYButton  extends LinearLayout {

    private RoundImageView imageView;
    /**
     * Starts empty; getUrl returns this until setUrl is called.
     */
    private String url="";
    public ZYButton(Context context) {
        super(context);
        initView();
    }

    public ZYButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZYButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_zybutton, null);
        // setUrl draws into this view, so it must exist before setUrl runs.
        imageView = new RoundImageView(getContext());
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        addView(imageView);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // Glide ties the load to this view's context and fills the image view once the picture
        // arrives, so the call returns before the image shows.
        Glide.with(getContext())
                .load(url)
                .into(imageView);
    }
}
