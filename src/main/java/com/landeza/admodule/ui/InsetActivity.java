/*
 * Requests an interaction express ad when the screen is created and again on every restart, behind
 * a Glide-loaded background and a back button that finishes the screen. The load result goes to
 * InsetAdLoadListener, which stores the ad in expressAd and renders it. InsetAdInteractionListener
 * then shows the ad once rendering succeeds and finishes the activity when the ad is dismissed.
 */
package com.landeza.admodule.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.SequentialAdManager;
import com.landeza.admodule.R;
import com.landeza.admodule.toutiao.core.TTAdManager;

/**
 * Screen that requests one interaction express ad over a static background. Every close asks
 * SequentialAdManager for the next ad.
 */
public class InsetActivity extends AppCompatActivity {

    static final String TAG = "InsetActivity";

    private ImageView backButton;
    private ImageView background;
    /**
     * Written by InsetAdLoadListener on each successful load and read by
     * InsetAdInteractionListener after rendering. It stays null until the first load succeeds.
     */
    TTNativeExpressAd expressAd;

    private TTAdNative adNative;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zy_ad_activitya_insert);
        // Must be created before loadAd, which uses it.
        adNative = TTAdManager.getInstance().createAdNative(this);
        loadAd();
        backButton = findViewById(R.id.pre_back);
        background = findViewById(R.id.insert_bg);
        Glide.with(this).load(R.drawable.insert_bg)
                .into(background);
        backButton.setOnClickListener(new InsetCloseListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destruction of the activity, including after either the back button or an
        // ad dismissal calls finish.
        SequentialAdManager.getInstance().nextAd();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each restart requests a fresh ad, and a successful load replaces expressAd.
        loadAd();
    }

    private void loadAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdManager.getAdKey()) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(350, 0) //期望模板广告view的size
                .build();
        adNative.loadInteractionExpressAd(adSlot, new InsetAdLoadListener(this));
    }
}
