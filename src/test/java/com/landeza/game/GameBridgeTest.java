/*
 * These Robolectric tests call the static GameCommunicateComp entry points and its response
 * callbacks the way the game would. They run against StubServer, whose users, requests and records
 * the tests seed and inspect. Answers to the game are read from
 * Cocos2dxJavascriptJavaBridge.scripts, the JavaScript strings handed to the engine. Preferences
 * come through SPUtils; toasts, dialogs, started activities and TalkingData log lines come from
 * Robolectric shadows. setUp must keep its order: start and reset the server, clear preferences,
 * create the activity and drain its start-up work, and only then clear scripts. Server answers
 * arrive on other threads, so await alternates looper time with real sleeps.
 */
package com.landeza.game;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landeza.bean.HomeBean;
import com.landeza.bean.LoginBean;
import com.landeza.network.response.BaseBean;
import com.landeza.track.Md5Utils;
import com.landeza.ui.activity.ShareActivity;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javascript.AppActivity;
import main.java.com.zhangyu.ui.activity.MyIncomeActivity;
import main.java.com.zhangyu.ui.activity.WithDrawInfoActivity;
import retrofit2.Response;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game bridge, called as the game calls it; its answers are the scripts handed to the engine. */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {
    /**
     * This is the bridge's own list object, not a copy, so clear() here empties what the bridge
     * appends to.
     */
    private static final List<String> scripts = Cocos2dxJavascriptJavaBridge.scripts;
    /**
     * Kept so tearDown can destroy the activity and no activity outlives its test.
     */
    private ActivityController<AppActivity> game;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        SPUtils.getInstance().clear();
        game = Robolectric.buildActivity(AppActivity.class).setup();
        // Idling first lets any scripts posted during start-up land before the clear, so tests see
        // only their own answers.
        ShadowLooper.idleMainLooper();
        scripts.clear();
    }

    @After
    public void tearDown() {
        game.destroy();
    }

    /** Each code calls its window.callNative function with the data escaped; any other code calls nothing. */
    @Test
    public void eachCodeAnswersItsGameFunction() {
        // The list is in code order: code 0 answers sessionId and code 10 answers
        // videoPickCallBack.
        List<String> names = Arrays.asList("sessionId", "wxLoginCallBack", "watchAdCallBack", "goldAmountCallBack",
                "cookieValidCallBack", "showSplashAdCallBack", "showStreamAdCallBack", "videoPickMoneyOneCallBack",
                "videoPickMoneyTwoCallBack", "validUserCallBack", "videoPickCallBack");
        List<String> expected = new ArrayList<>();
        // The data holds an apostrophe, a newline and a backslash, which must arrive as \', \n and
        // \\ so the argument stays one single-quoted JavaScript string.
        for (String name : names) expected.add("window.callNative." + name + "('it\\'s\\n\\\\')");
        // Codes run from -1 to 11, one past each end of the valid 0 to 10, and those two must add
        // no script, so exactly 11 are expected.
        for (int code = -1; code <= names.size(); code++) GameCommunicateComp.finishTaskCallBack("it's\n\\", code);
        ShadowLooper.idleMainLooper();
        assertEquals(expected, scripts);
    }

    /** The game takes the device id and logs in with it, signed: the user's ids and amount are stored and sent back. */
    @Test
    public void straightLoginStoresTheUserAndAnswersTheGame() throws Exception {
        // getImei must store the Android id under deviceId; the stub user is keyed on whatever
        // getImei returns.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        String imei = GameCommunicateComp.getImei();
        assertEquals("a1b2c3", SPUtils.getInstance().getString("deviceId"));
        // Seeding a user with a matching deviceId makes the login find an existing account, whose
        // masterId 7 and income of "3" must come back as MASTER_ID 7 and USER_AMOUNT 3.
        StubServer.User known = new StubServer.User();
        known.info.put("deviceId", imei);
        known.masterId = 7;
        known.watercourse.add(income("3"));
        StubServer.users.add(known);
        GameCommunicateComp.straightLogin();
        // The login is asynchronous; the first script appearing is the sign that its answer has
        // been handled.
        await(() -> !scripts.isEmpty());
        assertEquals(known.id, SPUtils.getInstance().getInt("USER_ID"));
        assertEquals(7, SPUtils.getInstance().getInt("MASTER_ID"));
        assertEquals(3, SPUtils.getInstance().getInt("USER_AMOUNT"));
        // userInfo is pipe-separated; a limit of -1 keeps trailing empty fields, so index 12
        // exists even when later fields are blank.
        String[] info = known.info.get("userInfo").split("\\|", -1);
        assertEquals(imei, info[0]);
        assertEquals(GameCommunicateComp.getChannel(), info[12]);
        // Logged requests start with the method; substring(4) drops "GET " so Uri can parse the
        // query parameters.
        Uri login = Uri.parse(StubServer.requests.stream().filter(r -> r.startsWith("GET /user/login")).findFirst().get().substring(4));
        // The sign is the MD5 of the imei, an empty field, the request's own timeStamp and a fixed
        // suffix, joined by '|'. Rebuilding it from the logged timeStamp checks the signing
        // without knowing the clock.
        assertEquals(Md5Utils.md5(imei + "||" + login.getQueryParameter("timeStamp") + "|LOGIN_SIGN_KEY"), login.getQueryParameter("sign"));
        assertTrue(scripts.get(0).startsWith("window.callNative.wxLoginCallBack('{\"user\":{\"id\":" + known.id + ",\"masterId\":7"));
    }

    /** Without WeChat installed, wxLogin(0) shows its toast and sends nothing. */
    @Test
    public void wxLoginWithoutWeChatShowsTheToast() {
        GameCommunicateComp.wxLogin(0);
        assertEquals("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef", ShadowToast.getTextOfLatestToast());
        // A null next activity shows that no screen was opened.
        assertNull(nextStarted());
    }

    /** The balance, the session check and the apprentice count each answer their game function. */
    @Test
    public void accountAnswersReachTheGame() throws Exception {
        StubServer.User user = login();
        // An income entry of 2.5 must come back as userCash "2.5" and be stored as MONEY_AMOUNT.
        user.watercourse.add(income("2.5"));
        // One apprentice whose masterId is the user's id is expected to give
        // validUserCallBack('1.0').
        StubServer.User apprentice = new StubServer.User();
        apprentice.masterId = user.id;
        StubServer.users.add(apprentice);
        GameCommunicateComp.getUserCash();
        GameCommunicateComp.checkCookieValid();
        GameCommunicateComp.getValidUser();
        // The three answers can arrive in any order, hence containsAll rather than a list
        // comparison.
        await(() -> scripts.size() == 3);
        assertEquals("2.5", SPUtils.getInstance().getString("MONEY_AMOUNT"));
        assertTrue(scripts.containsAll(Arrays.asList("window.callNative.goldAmountCallBack('{\"userCash\":\"2.5\"}')",
                "window.callNative.cookieValidCallBack('true')", "window.callNative.validUserCallBack('1.0')")));
    }

    /** A refused or incomplete answer tells the game nothing and opens no dialog; a login answer without its user clears the cookie. */
    @Test
    public void badAnswersTellTheGameNothing() {
        // Seeding COOKIE shows which answers clear it.
        SPUtils.getInstance().put("COOKIE", "c");
        // Each callback gets a hand-built Retrofit response and a null Call, so these paths must
        // not touch the call. Codes 401 and 500 are refusals, and code 200 with an empty data
        // object is incomplete.
        new CookieCheckCallback().onResponse(null, answer("{code:401,data:'true'}", Object.class));
        new LoginCallback().onResponse(null, answer("{code:500}", LoginBean.class));
        new UserCashCallback().onResponse(null, answer("{code:200,data:{}}", HomeBean.class));
        new ValidUserCallback().onResponse(null, answer("{code:401}", Object.class));
        new OneDollarWithdrawCallback(14, 9999).onResponse(null, answer("{code:401}", Object.class));
        // None of the five refused or incomplete answers may touch the cookie.
        assertEquals("c", SPUtils.getInstance().getString("COOKIE"));
        // A code 200 login whose data has no user must clear the cookie. It must also leave
        // USER_ID reading -1, the SPUtils default for a missing int.
        new LoginCallback().onResponse(null, answer("{code:200,data:{}}", LoginBean.class));
        ShadowLooper.idleMainLooper();
        assertEquals("", SPUtils.getInstance().getString("COOKIE"));
        assertEquals(-1, SPUtils.getInstance().getInt("USER_ID"));
        // Together with the empty dialog check, this shows that none of the six answers reached
        // the game or opened a dialog.
        assertTrue(scripts.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The game's income reaches the watercourse, signed; a car level update raises the level. */
    @Test
    public void upGoldAndCarLevelReachTheServer() throws Exception {
        StubServer.User user = login();
        // The server entry must carry the uid as a string, the amount as given, the type as an int
        // and the last argument as remake.
        GameCommunicateComp.upGold("2.5", 1, "dev");
        GameCommunicateComp.upDateCarLevel();
        // Both calls are asynchronous, so the test waits until the entry and the level change have
        // both reached the stub.
        await(() -> user.watercourse.size() == 1 && user.level == 1);
        Map<String, Object> entry = user.watercourse.get(0);
        assertEquals(Arrays.asList(String.valueOf(user.id), "2.5", 1, "dev"),
                Arrays.asList(entry.get("uid"), entry.get("amount"), entry.get("type"), entry.get("remake")));
        // This sign is the MD5 of the entry's time followed by a fixed suffix.
        assertEquals(Md5Utils.md5(entry.get("time") + "WITHDRAW_SIGN_KEY"), entry.get("sign"));
    }

    /** Ids 15 to 17 send their message to both reporters; other ids send the number only. */
    @Test
    public void buryPointsSendTheMessageOnlyFor15To17() throws Exception {
        GameCommunicateComp.buryPoints(17, "lvl9");
        GameCommunicateComp.buryPoints(18, "lvl9");
        // record waits for the server's show record of each id; only id 17 carries the message as
        // value.
        assertEquals("lvl9", record(17).get("value"));
        assertFalse(record(18).containsKey("value"));
        // The message also reaches TalkingData, found as "=lvl9" in its log lines.
        assertTrue(events().stream().anyMatch(e -> e.contains("=lvl9")));
    }

    /** showAd(1, ..): a finished reward video is counted from zero, answered and reported with its type's code; showAd(2, ..): an interstitial, stat 502. */
    @Test
    public void showAdPlaysTheAdOfItsId() throws Exception {
        GameCommunicateComp.showAd(1, 2);
        await(() -> !scripts.isEmpty());
        // setUp cleared preferences, so one finished video counts from zero to 1.
        assertEquals(1, SPUtils.getInstance().getInt("video_ad_num"));
        assertEquals(Collections.singletonList("window.callNative.watchAdCallBack('{\"watcherAd\":true}')"), scripts);
        assertTrue(events().contains("展示视频广告统计"));
        // Each record call fails the test unless a show record with that advId arrives within
        // await's limit.
        record(1000);
        record(20003);
        GameCommunicateComp.showAd(2, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(events().contains("展示插屏广告统计"));
    }

    /** At 30 videos the toast comes instead of a video, until clearAdNum starts the count again. */
    @Test
    public void theThirtiethVideoIsTheLastUntilCleared() throws Exception {
        // Starting at 29 makes the next video the thirtieth, which still plays and answers.
        SPUtils.getInstance().put("video_ad_num", 29);
        GameCommunicateComp.showAd(1, 1);
        await(() -> scripts.size() == 1);
        // With the count at 30, this call must add no script and show the toast instead.
        GameCommunicateComp.showAd(1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, scripts.size());
        assertEquals("\u60a8\u89c2\u770b\u7684\u5e7f\u544a\u6b21\u6570\u8fc7\u591a,\u8bf7\u7b2c\u4e8c\u5929\u518d\u89c2\u770b", ShadowToast.getTextOfLatestToast());
        // After clearAdNum the next video plays again and counts as 1, not 31.
        GameCommunicateComp.clearAdNum();
        GameCommunicateComp.showAd(1, 1);
        await(() -> scripts.size() == 2);
        assertEquals(1, SPUtils.getInstance().getInt("video_ad_num"));
    }

    /** The game opens the income screen (its car level stored) and the apprentice screen (reported). */
    @Test
    public void gameOpensTheIncomeAndApprenticeScreens() throws Exception {
        // The third argument is stored as CAR_HIGHEST_LEVEL before MyIncomeActivity is opened.
        GameCommunicateComp.startActivity(0, 0, 7);
        assertEquals(7, SPUtils.getInstance().getInt("CAR_HIGHEST_LEVEL"));
        // started consumes the next queued activity, so the second started call checks the
        // apprentice screen.
        started(MyIncomeActivity.class);
        GameCommunicateComp.enterApprentice();
        started(ShareActivity.class);
        record(20005);
    }

    /** The one-dollar dialog marks each task done from the level, the server's answer and the coins; only all three open the withdraw. */
    @Test
    public void oneDollarDialogShowsTheTasksDoneOrNot() throws Exception {
        StubServer.User user = login();
        // Level 14, 9999 coins and no apprentice leave all three task buttons enabled, which is
        // how an undone task is shown.
        GameCommunicateComp.showOneDollarWithdrawDialog(14, 9999);
        Dialog open = nextDialog(null);
        for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3}) assertTrue(open.findViewById(id).isEnabled());
        // With tasks undone, the withdraw button shows a toast instead of opening a screen.
        open.findViewById(R.id.btn4).performClick();
        assertEquals("完成任务, 即可兑换红包", ShadowToast.getTextOfLatestToast());
        StubServer.User apprentice = new StubServer.User();
        apprentice.masterId = user.id;
        StubServer.users.add(apprentice);
        // With an apprentice added, level 15 and 10000 coins, all three tasks count as done and
        // their buttons are disabled.
        GameCommunicateComp.showOneDollarWithdrawDialog(15, 10000);
        // Passing the first dialog makes the wait end only when a different dialog is the latest.
        Dialog done = nextDialog(open);
        for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3}) assertFalse(done.findViewById(id).isEnabled());
        assertEquals(15, SPUtils.getInstance().getInt("CAR_HIGHEST_LEVEL"));
        done.findViewById(R.id.btn4).performClick();
        // Only with all tasks done does the withdraw screen open, with a goldAmount of 1.0.
        assertEquals(1.0, started(WithDrawInfoActivity.class).getDoubleExtra("goldAmount", 0), 0);
    }

    /** The first reward dialog plays a video on pick-up, then closes, its sunshine stopped, and answers the game. */
    @Test
    public void videoRewardDialogOnePlaysTheVideoThenAnswers() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come only as the clock is moved on
        GameCommunicateComp.showVideoRewardDialogOne(80);
        Dialog dialog = nextDialog(null);
        // The given 80 is shown with a unit suffix.
        assertEquals("80金币", ((TextView) dialog.findViewById(R.id.tvGoldNum)).getText().toString());
        dialog.findViewById(R.id.btnPickUp).performClick();
        await(() -> !scripts.isEmpty());
        assertFalse(dialog.isShowing());
        assertStopped(dialog);
        // The video played from the dialog adds to the same video_ad_num count as showAd.
        assertEquals(1, SPUtils.getInstance().getInt("video_ad_num"));
        assertEquals(Collections.singletonList("window.callNative.videoPickMoneyOneCallBack('1')"), scripts);
    }

    /** The info-stream dialog shows its ad, counts down before the normal pick (answered "0", its sunshine stopped); the video pick answers "1". */
    @Test
    public void streamAdDialogCountsDownAndAnswersEachPick() throws Exception {
        ShadowChoreographer.setPaused(true); // else the dialog's endless animation moves the clock on with each frame
        // With the third argument true, the normal pick starts disabled and the countdown shows
        // "3".
        GameCommunicateComp.showStreamAdDialog("5", 0, true, 1, "");
        Dialog dialog = nextDialog(null);
        assertEquals("5金币", ((TextView) dialog.findViewById(R.id.tvNum)).getText().toString());
        assertFalse(dialog.findViewById(R.id.btnNormalPick).isEnabled());
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tvCountTime)).getText().toString());
        // Four seconds pass the three-second countdown, enabling the normal pick and hiding the
        // second countdown text.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(dialog.findViewById(R.id.btnNormalPick).isEnabled());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tvCountTime1).getVisibility());
        // The ad view is added to the container asynchronously, so the test waits for it before
        // picking.
        await(() -> ((ViewGroup) dialog.findViewById(R.id.container)).getChildCount() > 0);
        dialog.findViewById(R.id.btnNormalPick).performClick();
        await(() -> !scripts.isEmpty());
        assertFalse(dialog.isShowing());
        assertStopped(dialog);
        assertEquals(Collections.singletonList("window.callNative.showStreamAdCallBack('0')"), scripts);
        GameCommunicateComp.showStreamAdDialog("5", 0, false, 1, "");
        nextDialog(dialog).findViewById(R.id.btnVideoPick).performClick();
        // One answer is already in scripts, and the video pick adds two, so its answer is the
        // third.
        await(() -> scripts.size() == 3);
        assertEquals("window.callNative.showStreamAdCallBack('1')", scripts.get(2));
    }

    /**
     * Logs in the server's first user and empties scripts, so a test sees only its own answers.
     */
    private static StubServer.User login() throws Exception {
        GameCommunicateComp.straightLogin();
        await(() -> !scripts.isEmpty());
        scripts.clear();
        return StubServer.users.get(0);
    }

    /**
     * A type 1 entry with a string amount is what the tests treat as income; in the login test,
     * "3" comes back as USER_AMOUNT 3.
     */
    private static Map<String, Object> income(String amount) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("type", 1);
        entry.put("amount", amount);
        return entry;
    }

    /**
     * getParameterized builds BaseBean<T>, so data is parsed into the given type; Gson's lenient
     * reading accepts the unquoted keys and single quotes used here.
     */
    private static <T> Response<BaseBean<T>> answer(String json, Class<T> type) {
        return Response.success(new Gson().fromJson(json, TypeToken.getParameterized(BaseBean.class, type).getType()));
    }

    /** The ad record the server received for an id. */
    private static Map<String, String> record(int advId) throws Exception {
        // found keeps matches across polls, and only the first is returned.
        List<Map<String, String>> found = new ArrayList<>();
        await(() -> {
            // The records map is read under the StubServer class lock; getOrDefault covers the
            // time before any show record exists.
            synchronized (StubServer.class) {
                for (Map<String, String> r : StubServer.records.getOrDefault("show", Collections.emptyList()))
                    if (r.get("advId").equals(String.valueOf(advId))) found.add(r);
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** The events handed to TalkingData. */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        // TalkingData events are read from the log lines written under its tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingDataGA")) events.add(item.msg);
        return events;
    }

    /** A closed dialog's sunshine turns no further. */
    private static void assertStopped(Dialog dialog) {
        // With the choreographer paused, each 500 ms idle lets a frame through, so an unchanged
        // rotation after two frames means the animation has stopped.
        float angle = dialog.findViewById(R.id.imgSunshine).getRotation();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // one frame each
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(angle, dialog.findViewById(R.id.imgSunshine).getRotation(), 0);
    }

    private static Dialog nextDialog(Dialog previous) throws Exception {
        // Dialogs are compared by reference; null makes the wait end at the first dialog shown.
        await(() -> ShadowDialog.getLatestDialog() != previous);
        return ShadowDialog.getLatestDialog();
    }

    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent from the queue and returns null when nothing
        // was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Polls up to 100 times, each with 50 ms of looper time and 50 ms of real sleep. Looper time
     * runs posted and delayed main-thread work; the sleep gives server threads real time. The
     * final assert fails the test if the condition never holds.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
