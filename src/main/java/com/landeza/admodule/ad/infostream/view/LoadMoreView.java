/*
 * Footer view for LoadMoreListView that fills itself from the ks_load_more_view layout.
 */
package com.landeza.admodule.ad.infostream.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landeza.admodule.R;

// 加载更多视图类
public class LoadMoreView extends FrameLayout {

    public LoadMoreView(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Passing this with attachToRoot true makes the inflated views children of this FrameLayout.
     */
    private void initView(Context context) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.ks_load_more_view, this, true);
    }

    public void showLoading() {
    }
}
