/*
 * Drives the withdraw screens through Robolectric against StubServer, with the SPUtils store as
 * the state each test seeds and reads. Before each test the server is started and reset and the
 * store cleared, so nothing from an earlier test in this JVM carries over. Tests that need a user
 * call loginWithIncome first, then build an activity, act on its views and wait for the server's
 * or the screen's answer with ScreenBase.await. That wait idles the main looper every 50 ms, up to
 * 100 times, and fails the test if the condition never holds.
 */
package main.java.com.zhangyu.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.landeza.data.IntBox;
import com.landeza.game.GameCommunicateComp;
import com.landeza.track.EventBusHelper;
import com.tencent.tmgp.zqrs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javascript.AppActivity;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static main.java.com.zhangyu.ui.activity.ScreenBase.await;
import static org.robolectric.Shadows.shadowOf;

/** The withdraw screens: sign-in, tiers, the signed withdraw, its records and the balance. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawTest {

    @Before
    public void setUp() {
        // Start comes before reset so that reset has a running server to clear.
        StubServer.start();
        StubServer.reset();
        SPUtils.getInstance().clear();
    }

    /** The first visit of a day counts a day; a sign-in counts once, a second one the same day doesn't. */
    @Test
    public void signInIsCountedOnceADay() {
        // Two visits on the same day, each destroyed before the next, so the second click must
        // leave both counters unchanged.
        for (int visit = 0; visit < 2; visit++) {
            ActivityController<WithDrawActivity> screen = Robolectric.buildActivity(WithDrawActivity.class).setup();
            screen.get().findViewById(R.id.btnSign).performClick();
            screen.destroy();
        }
        // One click counted out of two: both day counters read 1.
        assertEquals(1, SPUtils.getInstance().getInt("signDays"));
        assertEquals(1, SPUtils.getInstance().getInt("signDays1"));
    }

    /** Tapping a tier the user has reached enables its withdraw, which opens the withdraw form for its amount. */
    @Test
    public void aChosenTierOpensItsWithdraw() throws Exception {
        // A past sign-in date, one sign day, car level 1 and a balance of 1 make the first tier
        // count as reached.
        SPUtils.getInstance().put("signTimes1", "2000-01-01");
        SPUtils.getInstance().put("signDays1", 1);
        SPUtils.getInstance().put("CAR_HIGHEST_LEVEL", 1);
        SPUtils.getInstance().put("MONEY_AMOUNT", "1");
        ActivityController<WithDrawActivity> screen = Robolectric.buildActivity(WithDrawActivity.class).setup();
        RecyclerView grid = screen.get().findViewById(R.id.rv);
        // The grid's items arrive asynchronously, so clicking before this wait would find no
        // child.
        await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.tvAmount).performClick();
        assertTrue(screen.get().findViewById(R.id.btnWithdraw).isEnabled());
        screen.get().findViewById(R.id.btnWithdraw).performClick();
        Intent form = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(WithDrawInfoActivity.class.getName(), form.getComponent().getClassName());
        // The first tier carries 0.3 as goldAmount; the delta of 0 demands that exact double.
        assertEquals(0.3, form.getDoubleExtra("goldAmount", 0), 0);
        screen.destroy();
    }

    /** The game's withdraw: the form sends it signed with the server's salt, and closes. */
    @Test
    public void aWithdrawIsSentWithARealSign() throws Exception {
        loginWithIncome("5");
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        // The bridge starts the form from the game activity; that intent is then read off the
        // game's shadow and used to build the form.
        GameCommunicateComp.startWithDrawActivity(1, 0);
        ActivityController<WithDrawInfoActivity> form = Robolectric.buildActivity(WithDrawInfoActivity.class,
                shadowOf(game.get()).getNextStartedActivity()).setup();
        ((TextInputEditText) form.get().findViewById(R.id.userName)).setText("name");
        ((TextInputEditText) form.get().findViewById(R.id.phone)).setText("13800000000");
        form.get().findViewById(R.id.btnCommit).performClick();
        // Commit answers asynchronously; the form finishing marks that the server's reply came
        // back.
        await(() -> form.get().isFinishing());
        Map<String, Object> sent = StubServer.users.get(0).withdraws.get(0);
        // Compared as 1.0, so the server must have stored the amount as a Double, not as text.
        assertEquals(1.0, sent.get("amount"));
        assertNotEquals("null", sent.get("sign"));
        // The MIME-decoded sign must be whole 16-byte blocks: a 32-byte sign passes, a 20-byte one
        // fails.
        assertEquals(0, Base64.getMimeDecoder().decode((String) sent.get("sign")).length % 16);
        form.destroy();
        game.destroy();
    }

    /** Scrolling to the end of the withdraw records loads the page after the first. */
    @Test
    public void recordPagesLoadAfterTheFirst() throws Exception {
        loginWithIncome("5");
        // Twenty records: the first page shows 15, so the second page must bring the remaining 5.
        for (int i = 0; i < 20; i++) {
            Map<String, Object> record = new HashMap<>();
            record.put("amount", 0.3);
            StubServer.users.get(0).withdraws.add(record);
        }
        ActivityController<WithDrawRecordActivity> screen = Robolectric.buildActivity(WithDrawRecordActivity.class).setup();
        await(() -> screen.get().getIncomeRecordAdapter().getData().size() == 15);
        ((RecyclerView) screen.get().findViewById(R.id.rv)).scrollToPosition(15);
        await(() -> screen.get().getIncomeRecordAdapter().getData().size() == 20);
        screen.destroy();
    }

    /** After a refresh (as a withdraw's result asks), the screen counts up to the server's balance. */
    @Test
    public void theBalanceIsShownAfterARefresh() throws Exception {
        loginWithIncome("5");
        ActivityController<WithDrawActivity> screen = Robolectric.buildActivity(WithDrawActivity.class).setup();
        // The first post fetches the balance into MONEY_AMOUNT; the second, once "5" is stored,
        // has the screen show it.
        EventBusHelper.instance.post(new IntBox<>(0));
        await(() -> "5".equals(SPUtils.getInstance().getString("MONEY_AMOUNT")));
        EventBusHelper.instance.post(new IntBox<>(0));
        // Two seconds of looper time let the count-up end on "5.00".
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("5.00", ((TextView) screen.get().findViewById(R.id.tvGoldAccount)).getText().toString());
        screen.destroy();
    }

    /** Logs in as the game does and earns the given amount. */
    private static void loginWithIncome(String amount) throws Exception {
        GameCommunicateComp.straightLogin();
        await(() -> SPUtils.getInstance().getInt("USER_ID") > 0);
        // upGold answers asynchronously, so the wait below holds the test until the server's
        // balance turns positive.
        GameCommunicateComp.upGold(amount, 1, "dev");
        await(() -> StubServer.users.get(0).balance().signum() > 0);
    }
}
