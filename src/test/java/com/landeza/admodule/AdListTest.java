package com.landeza.admodule;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.landeza.admodule.ad.infostream.InfoStreamManager;
import com.landeza.admodule.ad.reward.RewardVideoManager;
import com.landeza.admodule.floatbutton.FloatWindowManager;
import com.landeza.admodule.floatbutton.ZYButton;
import com.landeza.admodule.service.DownloadService;
import com.landeza.admodule.taskqueue.TaskScheduler;
import com.landeza.admodule.taskqueue.adtask.AdLoadTask;
import com.landeza.admodule.taskqueue.adtask.RewardAdTask;
import com.landeza.admodule.ui.InsetActivity;
import com.landeza.admodule.ui.WebActivity;
import com.landeza.game.GameCommunicateComp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in server's ad list and the modules it drives, from AdManager.requestAdData on. */
@RunWith(RobolectricTestRunner.class)
public class AdListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InsetActivity insertScreen;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(Activity.class).setup(); // the current activity
        // Robolectric drops queued main-looper messages between tests, which can leave the queue's
        // loop waiting on an earlier test's task whose start was dropped: clearing the queue releases it.
        TaskScheduler.getInstance().clearQueue();
    }

    /** The served company choices and slot ids are the ones the next reward, interstitial and info-stream loads use. */
    @Test
    public void configsServeTheNextLoads() throws Exception {
        fetch();
        StubServer.reset(); // only the loads below report
        new RewardAdTask("reward").doTask();
        new AdLoadTask("insert").doTask();
        InfoStreamManager.getInstance().loadExpressStream(new FrameLayout(app), new InfoStreamNoop(null), 260);
        // GDT shows the reward video (in GDT slot 111) and the interstitial; 134 is the TT info-stream slot
        waitFor(() -> shown("90100", "111") && shown("90120", AdManager.getBannerPlacement()) && shown("90011", "134"));
    }

    /** The notification shows the served slots; the app slot's tap reaches DownloadService, which downloads the app. */
    @Test
    public void notificationSlotStartsTheDownload() throws Exception {
        fetch();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        waitFor(() -> notifications.getNotification(10010) != null);
        View slots = notifications.getNotification(10010).contentView.apply(app, new FrameLayout(app));
        assertEquals("Web", ((TextView) slots.findViewById(R.id.navigation_title_1)).getText().toString());
        assertEquals("App", ((TextView) slots.findViewById(R.id.navigation_title_2)).getText().toString());
        slots.findViewById(R.id.navigation_layout_2).performClick();
        Intent tap = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, tap).create().startCommand(0, 1);
        DownloadManager.Request download = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(0);
        assertEquals("http://127.0.0.1:8081/com.example.app.apk", shadowOf(download).getUri().toString());
    }

    /** An installed app with no launcher activity keeps its slot, which opens nothing, in the notification and in DownloadService. */
    @Test
    public void appWithoutALauncherOpensNothing() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.app";
        shadowOf(app.getPackageManager()).installPackage(installed);
        fetch();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        waitFor(() -> notifications.getNotification(10010) != null);
        View slots = notifications.getNotification(10010).contentView.apply(app, new FrameLayout(app));
        assertEquals("App", ((TextView) slots.findViewById(R.id.navigation_title_2)).getText().toString());
        slots.findViewById(R.id.navigation_layout_2).performClick();
        Robolectric.buildService(DownloadService.class, new Intent().putExtra("targetPackageName", "com.example.app")).create().startCommand(0, 1);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** The float button shows the served image; a tap on it, or on the notification's web slot, opens its page in the web screen. */
    @Test
    public void floatButtonAndWebSlotOpenTheWebScreen() throws Exception {
        StubServer.ads.add(StubServer.FLOAT_BUTTON);
        try {
            fetch();
        } finally {
            StubServer.ads.remove(StubServer.FLOAT_BUTTON);
        }
        shadowOf(app).checkActivities(true); // an intent that no activity declares fails
        Field button = FloatWindowManager.class.getDeclaredField("floatButton"); // made once a run, maybe by an earlier test
        button.setAccessible(true);
        ZYButton floatButton = (ZYButton) button.get(FloatWindowManager.getInstance());
        assertEquals(StubServer.ICON, floatButton.getUrl());
        floatButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        floatButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("http://127.0.0.1:8081/page", pageShown());
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        waitFor(() -> notifications.getNotification(10010) != null);
        notifications.getNotification(10010).contentView.apply(app, new FrameLayout(app)).findViewById(R.id.navigation_layout_1).performClick();
        assertEquals("http://127.0.0.1:8081/page", pageShown());
    }

    /** The ad tasks run one after another, each after its delay, to the insert screen that ends the list. */
    @Test
    public void adSequenceRunsToTheEnd() throws Exception {
        long start = SystemClock.uptimeMillis();
        fetch();
        assertEquals(List.of("fullscreen", "reward", "insert", "express"), finished());
        assertTrue(insertScreen.isFinishing()); // its ad was shown and dismissed
        assertTrue(SystemClock.uptimeMillis() - start >= 1200); // the served delays
    }

    /** A queued video that fails to load ends its task, and the sequence goes on. */
    @Test
    public void failedVideoMovesTheSequenceOn() throws Exception {
        Field cached = RewardVideoManager.class.getDeclaredField("cachedAd");
        cached.setAccessible(true);
        cached.set(null, null); // no TT video cached: the first task loads one, and it fails
        TTAdSdk.noAd = true;
        fetch();
        assertEquals(List.of("fullscreen", "reward", "insert", "express"), finished());
    }

    /** The game's reward video, played while a task waits for its delay, restarts the sequence, which runs to the end again. */
    @Test
    public void gameVideoRestartsThePendingSequence() throws Exception {
        AdManager.getInstance().requestAdData();
        waitFor(() -> ShadowLog.getLogsForTag("ShowTaskExecutor").stream().filter(l -> l.msg.endsWith("任务阻塞")).count() == 2); // the reward task waits
        GameCommunicateComp.showAd(1, 1);
        waitFor(() -> insertScreen != null);
        assertEquals(List.of("fullscreen", "fullscreen", "reward", "insert", "express"), finished());
        waitFor(() -> shows("90000") == 2 && shows("90100") == 2 && shows("90120") == 2); // fullscreen; the game's and the task's reward; insert, express
    }

    /** An insert screen closed before its ad renders shows no ad. */
    @Test
    public void closedInsertScreenShowsNoAd() {
        InsetActivity screen = Robolectric.buildActivity(InsetActivity.class).create().start().resume().get();
        screen.findViewById(R.id.pre_back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("InsetActivity").stream().noneMatch(l -> l.msg.contains("insert Ad show")));
    }

    /** Fetches the ad list and waits for its sequence to end: the insert screen, opened here, closes. */
    private void fetch() throws Exception {
        AdManager.getInstance().requestAdData();
        waitFor(() -> insertScreen != null);
    }

    private void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) insertScreen = Robolectric.buildActivity(InsetActivity.class, started).setup().destroy().get();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The url that the web screen, opened by the last started intent, loads. */
    private String pageShown() {
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), app.getPackageManager().resolveActivity(page, 0).activityInfo.name);
        Activity screen = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        return shadowOf((WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
    }

    private static List<String> finished() {
        return ShadowLog.getLogsForTag("AdTask").stream().map(l -> l.msg.replace("--finishTask-", "")).collect(Collectors.toList());
    }

    private static long shows(String event) {
        synchronized (StubServer.class) {
            return StubServer.records.getOrDefault("show", List.of()).stream().filter(r -> event.equals(r.get("advId"))).count();
        }
    }

    private static boolean shown(String event, String slot) {
        synchronized (StubServer.class) {
            return StubServer.records.getOrDefault("show", List.of()).stream()
                    .anyMatch(r -> event.equals(r.get("advId")) && slot.equals(r.get("adid")));
        }
    }
}
