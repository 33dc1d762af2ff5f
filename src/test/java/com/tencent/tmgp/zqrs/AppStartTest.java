package com.tencent.tmgp.zqrs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import javascript.AppActivity;
import main.java.com.zhangyu.ui.activity.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: the app in its host, Robolectric, from the launcher's SplashActivity on to the game screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensTheGameScreen() {
        server.StubServer.start();
        // Glide set up on the main thread, as on a device: an ad-list icon load on a pool thread that outlives
        // this test would otherwise set it up after the test's teardown and fail, for the rest of the run.
        com.bumptech.glide.Glide.get(org.robolectric.RuntimeEnvironment.getApplication());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("SplashActivity", splash);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class, next).setup();
        print("AppActivity", game.get());
        game.destroy(); // the game screen is an EventBus subscriber: none is left behind for later tests
    }

    /** Prints what a screen shows: each view of its content, with its text. */
    static void print(String screen, Activity activity) {
        System.out.println("== " + screen);
        print(activity.findViewById(android.R.id.content), "  ");
    }

    static void print(View view, String indent) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : "";
        System.out.println(indent + view.getClass().getSimpleName() + (text.length() > 0 ? ": " + text : ""));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
