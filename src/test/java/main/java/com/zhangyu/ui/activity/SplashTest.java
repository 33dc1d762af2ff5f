package main.java.com.zhangyu.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import javascript.AppActivity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/** The splash's permission gate and its first-launch report (the game screen opening: AppStartTest). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends ScreenBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** All granted: the ad list is fetched; over two launches the first launch is reported once. */
    @Test
    public void allGrantedFetchesTheAdListAndReportsTheFirstLaunchOnce() throws Exception {
        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION, READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> count("GET /adv/getByAppId") > 0 && count("advId=1001") > 0);
        Thread.sleep(300);
        assertEquals(1, count("advId=1001"));
    }

    /** One denied (it may still be asked): the toast, no game screen, and it is asked again a second later. */
    @Test
    public void aDenialShowsTheToastAndAsksAgain() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        SplashActivity splash = launchWithPhoneStateDenied().get();
        ShadowActivity.PermissionsRequest asked = answer(splash);
        assertEquals("您有权限尚未申请", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotSame(asked, shadowOf(splash).getLastRequestedPermission());
    }

    /** An interrupted request (answered with empty arrays) grants nothing: no game screen, and it is asked again a second later. */
    @Test
    public void anInterruptedRequestAsksAgain() {
        SplashActivity splash = launchWithPhoneStateDenied().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        assertFalse(splash.isFinishing()); // it finishes as it opens the game screen
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotSame(asked, shadowOf(splash).getLastRequestedPermission());
    }

    /** Denied for good: the settings page; back from it with all granted, the game screen opens. */
    @Test
    public void aDenialForGoodOpensTheSettingsThenTheGame() {
        ActivityController<SplashActivity> splash = launchWithPhoneStateDenied();
        answer(splash.get());
        Intent settings = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        splash.pause().stop().restart();
        assertEquals(AppActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private ActivityController<SplashActivity> launchWithPhoneStateDenied() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION, READ_EXTERNAL_STORAGE);
        shadowOf(app).denyPermissions(READ_PHONE_STATE);
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** The system's answer to the splash's request: each permission as the app now holds it. */
    private static ShadowActivity.PermissionsRequest answer(SplashActivity splash) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = splash.checkSelfPermission(request.requestedPermissions[i]);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request;
    }
}
