/*
 * Builds its content by inflating the load_more_view layout into this FrameLayout. It keeps
 * references to the layout's progress bar and text view, which the getters expose and setText
 * writes to.
 */
package com.landeza.admodule.toutiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landeza.admodule.R;

public class LoadMoreView extends FrameLayout {

    private ProgressBar progressBar;
    private TextView textView;

    public LoadMoreView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated views as children of this view, so the findViewById calls below
        // search them, and these lookups must therefore follow the inflate.
        LayoutInflater.from(context).inflate(R.layout.load_more_view, this, true);
        progressBar = findViewById(R.id.load_more_progress);
        textView = findViewById(R.id.load_more_text);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(String str){
        // textView is null if the layout has no view with the load_more_text id, and then the call
        // is ignored.
        if (textView!=null){
            // String.valueOf turns a null argument into the text "null".
            textView.setText(String.valueOf(str));
        }
    }
}
