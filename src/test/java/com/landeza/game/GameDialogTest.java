package com.landeza.game;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.landeza.ui.activity.DataActivity;
import com.tencent.tmgp.zqrs.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import javascript.AppActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dialogs the game opens on its screen, and how they answer. */
@RunWith(RobolectricTestRunner.class)
public class GameDialogTest {
    private ActivityController<AppActivity> game;

    @Before
    public void setUp() {
        server.StubServer.start();
        game = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void tearDown() {
        game.destroy();
    }

    /** The game's second reward dialog shows its amount; picking it up tells the game and closes it, its sunshine stopped. */
    @Test
    public void videoRewardDialogTwoIsShownAndAnswered() {
        ShadowChoreographer.setPaused(true); // frames come only as the clock is moved on
        GameCommunicateComp.showVideoRewardDialogTwo(50);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("50金币", ((TextView) dialog.findViewById(R.id.tvGoldNum)).getText().toString());
        dialog.findViewById(R.id.imgPickUp).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        float angle = dialog.findViewById(R.id.imgSunshine).getRotation();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // one frame each
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(angle, dialog.findViewById(R.id.imgSunshine).getRotation(), 0);
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.contains("window.callNative.videoPickMoneyTwoCallBack('0')"));
    }

    /** Only three taps each within a second of the last open the hidden data screen; a slow tap starts a new series. */
    @Test
    public void threeQuickTapsOpenTheDataScreen() {
        GameCommunicateComp.showStreamAdDialog("5", 0, false, 1, "");
        ShadowLooper.idleMainLooper();
        View img = ShadowDialog.getLatestDialog().findViewById(R.id.img);
        for (long delay : new long[]{0, 1500, 3500, 100}) tap(img, delay);
        assertNull(nextStarted());
        tap(img, 100);
        assertEquals(DataActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static void tap(View view, long afterMillis) {
        ShadowLooper.idleMainLooper(afterMillis, TimeUnit.MILLISECONDS);
        view.performClick();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
