/*
 * Debug screen that writes every key and value in the default SPUtils preferences into a single
 * TextView, one "key: value" line each, built once at creation.
 */
package com.landeza.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;

import java.util.Map;

/**
 * Hidden screen (three quick taps in StreamAdDialog) listing the values the app keeps in SPUtils.
 */
public class DataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        // getAll gives no defined order, so the lines appear in no fixed order.
        for (Map.Entry<String, ?> entry : SPUtils.getInstance().getAll().entrySet()) {
            text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
