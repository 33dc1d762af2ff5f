package com.landeza.sharemodule;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.ui.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import main.java.com.zhangyu.ui.activity.ScreenBase;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The invite, bind-master and share screens, opened as the user opens them from the apprentice screen. */
@RunWith(RobolectricTestRunner.class)
public class InviteScreensTest extends ScreenBase {

    /** A master sees today's and all his apprentices and the red packet of the one not yet claimed. */
    @Test
    public void theInviteScreenShowsCountsAndPackets() throws Exception {
        apprenticeBoundToday(login(0));
        InviteActivity invite = openInvite();
        View packet = firstPacket(invite);
        assertEquals("1 1", text(invite, R.id.fragment_invite_today_makefriends) + " " + text(invite, R.id.fragment_invite_all_marked));
        assertEquals("1元", text(packet, R.id.fragment_invite_hongbao_reward));
    }

    /** Claiming a packet shows its reward, credits it and reloads the list without it; the next packet, of no reward, shows none. */
    @Test
    public void aClaimedPacketShowsTheRewardAndRefreshes() throws Exception {
        StubServer.User master = login(0);
        apprenticeBoundToday(master);
        master.packets.add(new HashMap<>(Map.of("id", 8, "name", "3", "reward", 0.0, "status", 0)));
        InviteActivity invite = openInvite();
        firstPacket(invite).findViewById(R.id.fragment_invite_hongbao_layout).performClick();
        RecyclerView packets = invite.findViewById(R.id.fragment_invite_rv);
        await(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog && packets.getAdapter().getItemCount() == 1);
        assertEquals("恭喜获得1.0金币", text(ShadowDialog.getLatestDialog().findViewById(R.id.reward_dialog_2_top)));
        assertEquals(1, master.balance().intValue());
        assertEquals("", text(firstPacket(invite, "3"), R.id.fragment_invite_hongbao_reward));
    }

    /** An invite code typed on the invite screen binds the master, then the screen closes. */
    @Test
    public void anInviteCodeBindsTheMaster() throws Exception {
        StubServer.User user = login(0);
        InviteActivity invite = openInvite();
        ((TextView) invite.findViewById(R.id.et)).setText(" " + masterOtherThan(user).id + " ");
        invite.findViewById(R.id.btn).performClick();
        await(invite::isFinishing);
        assertEquals("填写成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, user.masterId);
    }

    /** The bind-master screen, from the invite screen's entry, binds the master; the entry hides and it closes. */
    @Test
    public void theBindScreenBindsTheMaster() throws Exception {
        StubServer.User user = login(0);
        InviteActivity invite = openInvite();
        BindMasterActivity bind = openBind(invite);
        ((TextView) bind.findViewById(R.id.bind_master_input)).setText(String.valueOf(masterOtherThan(user).id));
        bind.findViewById(R.id.bind_master_commit).performClick();
        await(bind::isFinishing);
        assertEquals(View.GONE, invite.findViewById(R.id.invite_master).getVisibility());
        assertEquals(2, user.masterId);
    }

    /** An empty code (either screen) sends nothing; a code the server refuses shows its message and the screen stays. */
    @Test
    public void emptyOrUnknownCodesAreRefused() throws Exception {
        login(0);
        InviteActivity invite = openInvite();
        ((TextView) invite.findViewById(R.id.et)).setText("  ");
        invite.findViewById(R.id.btn).performClick();
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        BindMasterActivity bind = openBind(invite);
        bind.findViewById(R.id.bind_master_commit).performClick();
        assertEquals("不能输入为空", ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.bind_master_input)).setText("99");
        bind.findViewById(R.id.bind_master_commit).performClick();
        await(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count("/user/masterId/add"));
        assertFalse(invite.isFinishing() || bind.isFinishing());
    }

    /** The share screen shows the invite code, copies it, both buttons reach WeChat's sendReq, and it comes back with its picture when turned. */
    @Test
    public void theShareScreenCopiesTheCodeAndSharesToWechat() throws Exception {
        login(0);
        Activity share = fromApprenticeScreen(2, SharePicToWechatActivity.class);
        assertEquals("1", text(share.findViewById(R.id.share_to_friend_code)));
        share.findViewById(R.id.share_to_key_layout).performClick();
        assertEquals("复制到剪切板成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("填写邀请码【1】 领取奖励", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowLog.clear();
        share.findViewById(R.id.share_to_friend_button1).performClick();
        share.findViewById(R.id.share_to_friend_button2).performClick();
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq")).count());
        Activity turned = Robolectric.buildActivity(SharePicToWechatActivity.class, share.getIntent()).setup().recreate().get();
        assertNotNull(turned.findViewById(R.id.fragment_share_pic));
    }

    /** The user's apprentice, bound today, and his red packet for the master. */
    private static void apprenticeBoundToday(StubServer.User master) {
        StubServer.User apprentice = new StubServer.User();
        apprentice.id = 2;
        apprentice.masterId = master.id;
        apprentice.boundDay = LocalDate.now().toString();
        StubServer.users.add(apprentice);
        Map<String, Object> packet = new HashMap<>();
        packet.put("id", 7);
        packet.put("name", "2");
        packet.put("reward", StubServer.PACKET_REWARD);
        packet.put("status", 0);
        master.packets.add(packet);
    }

    private static StubServer.User masterOtherThan(StubServer.User user) {
        StubServer.User master = new StubServer.User();
        master.id = user.id + 1;
        StubServer.users.add(master);
        return master;
    }

    /** The invite screen from the apprentice screen, once it has asked for its list. */
    private static InviteActivity openInvite() throws Exception {
        InviteActivity invite = fromApprenticeScreen(1, InviteActivity.class);
        await(() -> count("/user/master/index") == 1);
        return invite;
    }

    /** The apprentice's red packet, once the server's list is shown. */
    private static View firstPacket(InviteActivity invite) throws Exception {
        return firstPacket(invite, "2");
    }

    private static View firstPacket(InviteActivity invite, String title) throws Exception {
        RecyclerView list = invite.findViewById(R.id.fragment_invite_rv);
        await(() -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.fragment_invite_hongbao_title).equals(title));
        return list.getChildAt(0);
    }

    /** The bind-master screen from the invite screen's entry, shown while no master is bound. */
    private static BindMasterActivity openBind(InviteActivity invite) {
        assertEquals(View.VISIBLE, invite.findViewById(R.id.invite_master).getVisibility());
        invite.findViewById(R.id.invite_master).performClick();
        return Robolectric.buildActivity(BindMasterActivity.class, shadowOf(invite).getNextStartedActivity()).setup().get();
    }

    /** Taps the apprentice screen's button ("back", "invite friends", "share to WeChat") and opens what it starts. */
    private static <T extends Activity> T fromApprenticeScreen(int button, Class<T> screen) {
        ShareActivity apprentice = Robolectric.buildActivity(ShareActivity.class).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) apprentice.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(button).performClick();
        return Robolectric.buildActivity(screen, shadowOf(apprentice).getNextStartedActivity()).setup().get();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
