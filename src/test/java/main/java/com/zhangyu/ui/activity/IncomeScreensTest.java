/*
 * Robolectric tests that drive the income screen, the withdraw form and the withdraw record list
 * against StubServer. Each test logs in with a starting amount through ScreenBase.login, then
 * opens each screen by taking the intent the previous screen or the game bridge started and
 * building that activity from it. Server replies arrive asynchronously, so every check that
 * depends on one waits in await first. Money is checked twice: as the MONEY_AMOUNT string in
 * SPUtils and as the two-decimal text on the income screen.
 */
package main.java.com.zhangyu.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.landeza.game.GameCommunicateComp;
import com.tencent.tmgp.zqrs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import main.java.com.zhangyu.ui.dialog.IncomeTipsDialog;
import main.java.com.zhangyu.ui.dialog.QueryDialog;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The income screen, the withdraw form's outcomes and the record list (the tier and the sign: WithDrawTest). */
@RunWith(RobolectricTestRunner.class)
public class IncomeScreensTest extends ScreenBase {
    /**
     * openIncome reads the intent that the game bridge starts from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The game opens the income screen: the balance counts up, pages load on scrolling, tips show, on to withdraw. */
    @Test
    public void theIncomeScreenShowsBalanceAndPagesAndLeadsOn() throws Exception {
        // The login amount becomes the balance the stub reports: 20 here, checked later as "20" in
        // the store and "20.00" on screen.
        login(20);
        MyIncomeActivity income = openIncome();
        // The first page holds 15 items. Scrolling to position 15, one past the last index, asks
        // for the next page, after which 20 items are listed.
        await(() -> income.getIncomeAdapter().getData().size() == 15);
        ((RecyclerView) income.findViewById(R.id.rv)).scrollToPosition(15);
        await(() -> income.getIncomeAdapter().getData().size() == 20 && "20".equals(SPUtils.getInstance().getString("MONEY_AMOUNT")));
        // Moving the clock on two seconds lets the counting-up balance reach its final figure
        // before its text is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("20.00", text(income, R.id.tvGoldAccount));
        Dialog tips = clickRightOfTitle(income, IncomeTipsDialog.class);
        tips.findViewById(R.id.btnKnow).performClick();
        assertFalse(tips.isShowing());
        income.findViewById(R.id.activity_withdraw_go_withdraw).performClick();
        // The button only starts the withdraw screen, so the started intent's class is checked
        // without building that screen.
        assertEquals(WithDrawActivity.class.getName(), shadowOf(income).getNextStartedActivity().getComponent().getClassName());
    }

    /** A sent withdraw is toasted, closes the form and the income screen behind it refreshes its balance. */
    @Test
    public void aSentWithdrawIsToastedAndRefreshesTheIncome() throws Exception {
        login(5);
        MyIncomeActivity income = openIncome();
        // Withdrawing 1.0 from a balance of 5 leaves 4, which the store and the refreshed income
        // screen must both show.
        ActivityController<WithDrawInfoActivity> form = sendForm(income, 1.0, "name");
        await(() -> form.get().isFinishing());
        assertEquals("提现请求已发送", ShadowToast.getTextOfLatestToast());
        await(() -> "4".equals(SPUtils.getInstance().getString("MONEY_AMOUNT")));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("4.00", text(income, R.id.tvGoldAccount));
    }

    /** A blank name sends nothing; a withdraw the server refuses shows its message and keeps the form. */
    @Test
    public void aBlankNameOrARefusedWithdrawKeepsTheForm() throws Exception {
        login(5);
        MyIncomeActivity income = openIncome();
        // A name of one space counts as blank and is refused before any request is sent.
        ActivityController<WithDrawInfoActivity> blank = sendForm(income, 1.0, " ");
        assertEquals("请填写正确的信息", ShadowToast.getTextOfLatestToast());
        ActivityController<WithDrawInfoActivity> tooMuch = sendForm(income, 10.0, "name");
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // Withdrawing 10.0 from a balance of 5 is refused by the server. A single call to the
        // withdraw endpoint proves that the blank-name form sent nothing.
        assertEquals(1, count("/user/withdraw/salt"));
        assertFalse(blank.get().isFinishing() || tooMuch.get().isFinishing());
    }

    /** From the withdraw screen's title: the records with their channel, state and amount; the query dialog. */
    @Test
    public void recordsAreListedAndTheQueryDialogOpens() throws Exception {
        // This one record of type 1, status 0 and amount 0.3 gives the channel, state and amount
        // texts asserted below.
        Map<String, Object> record = new HashMap<>();
        record.put("type", 1);
        record.put("status", 0);
        record.put("amount", 0.3);
        login(5).withdraws.add(record);
        Activity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        ((ViewGroup) withdraw.findViewById(R.id.tb)).getChildAt(2).performClick();
        WithDrawRecordActivity records = Robolectric.buildActivity(WithDrawRecordActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup().get();
        await(() -> records.getIncomeRecordAdapter().getData().size() == 1);
        // Idling lets the rows bound by the adapter lay out before their text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("支付宝提现 待处理 0.3", text(records, R.id.tvWithDrawType) + " " + text(records, R.id.tvStatus) + " " + text(records, R.id.tvAmount));
        clickRightOfTitle(records, QueryDialog.class).findViewById(R.id.btnClose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The game's "startActivity": the income screen. */
    private MyIncomeActivity openIncome() {
        // Robolectric does not launch started activities by itself, so the test builds the started
        // one from its intent.
        GameCommunicateComp.startActivity(0, 0, 1);
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MyIncomeActivity.class, next).setup().get();
    }

    /** The form for the amount, as the withdraw screen starts it, sent with the name and a phone. */
    private ActivityController<WithDrawInfoActivity> sendForm(Activity from, double amount, String name) {
        // The form is started from the given activity, so its intent is read from that activity's
        // shadow.
        WithDrawInfoActivity.start(from, amount, 0);
        ActivityController<WithDrawInfoActivity> form = Robolectric.buildActivity(WithDrawInfoActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        ((TextView) form.get().findViewById(R.id.userName)).setText(name);
        ((TextView) form.get().findViewById(R.id.phone)).setText("13800000000");
        form.get().findViewById(R.id.btnCommit).performClick();
        // The controller is returned so that callers can check isFinishing on this same form
        // instance.
        return form;
    }

    /**
     * Child 2 of the tb toolbar is tapped as the title's right-hand button. The assertion fails
     * unless the latest dialog is of the expected type and showing.
     */
    private static Dialog clickRightOfTitle(Activity screen, Class<? extends Dialog> expected) {
        ((ViewGroup) screen.findViewById(R.id.tb)).getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(expected.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
