package com.landeza.admodule.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The page that the float button and the notification's web items open (action
 * com.landeza.wdqb.web_action): a WebView on the url in the extra "urlx".
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("urlx"));
    }
}
