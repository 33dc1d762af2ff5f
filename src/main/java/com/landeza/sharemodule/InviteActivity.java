/*
 * Invite screen that shows friend counts, the claimable reward list and an invite code field.
 * onCreate copies the cookie, masterId and uid intent extras into SessionStore, builds the views
 * and requests the invite info. Callbacks and other components reply by posting InviteFriendEvent,
 * which onEvent handles by type on the main thread. The activity stays registered on the default
 * EventBus from onCreate until onDestroy. rewardList and selectedIndex are shared between events:
 * type 12 sets the index and type 11 reads the reward at it.
 */
package com.landeza.sharemodule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.landeza.sharemodule.a.InviteRewardAdapter;
import com.landeza.sharemodule.b.SessionStore;
import com.landeza.sharemodule.c.ApiClient;
import com.landeza.sharemodule.widget.InviteRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class InviteActivity extends AppCompatActivity {
    private ImageView bgImage, bgColorImage;
    EditText inviteCodeInput;
    private Button confirmButton;
    private InviteRecyclerView recyclerView;
    TextView todayFriendsText, allMarkedText;
    private TextView masterText;
    private InviteRewardAdapter adapter;
    private List<InviteHBBean> rewardList;
    private List<String> unusedList;
    /**
     * onCreate overwrites these defaults with the intent extras, and getStringExtra gives null
     * when an extra is absent.
     */
    private String cookie = "";
    private String masterId = "";
    private String uid = "223";
    private ImageView shareButton, closeButton;
    /**
     * A type 12 event sets this value and a type 11 event reads it, so it must be a valid index
     * into rewardList when a claim succeeds.
     */
    private int selectedIndex = 0;
    private String prenticeNum, prenticeNumToday, rewardToday;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        DebugLog.log("分享获得到的数据为");
        // Registration happens before loadInviteList enqueues its request, so the type 1 reply can
        // reach onEvent.
        EventBus.getDefault().register(this);

        cookie = getIntent().getStringExtra("cookie");
        masterId = getIntent().getStringExtra("masterId");
        uid = getIntent().getStringExtra("uid");

        DebugLog.log("分享获得到的数据为" + masterId + uid);
        // SharePicToWechatActivity later reads the invite code stored here, which is the uid
        // extra.
        SessionStore.setCookie(cookie);
        SessionStore.setNickname(masterId);
        SessionStore.setInviteCode(uid);

        DebugLog.log("分享获得到的数据为" + masterId + uid);


        initViews();
        loadInviteList();

        // The bind-master entry is made visible and clickable when masterId is the empty string,
        // and a type 13 event hides it again.
        if (masterId.equals("")) {
            masterText.setVisibility(View.VISIBLE);
            masterText.setOnClickListener(new OpenBindMasterListener(this));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*
     * 事件的处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteFriendEvent event) {
        // Type 10 and type 12 events carry a number as decimal text, and Integer.parseInt throws
        // on anything else. Types not listed here are ignored.
        switch (event.getType()) {
            //点击红包名称
            case 10:
                requestRedPacket(Integer.parseInt(event.getData()));
                break;
            //渲染邀请列表
            case 1:
                handleInviteResult(event.getData());
                break;
            //领取红包
            case 11:
                // Type 11 follows a successful claim in InviteCallback. The dialog shows the
                // reward at selectedIndex, a gold update event is broadcast and the invite info is
                // requested again.
                RewardDialog dialog = new RewardDialog(InviteActivity.this, R.style.native_insert_dialog);
                dialog.show();
                dialog.setState(3);
                dialog.setRewardAmount(String.valueOf(rewardList.get(selectedIndex).getReward()));
                EventBus.getDefault().post(new GoldUpdateEvent("gold_update", "", ""));
                loadInviteList();
                break;
            //选中红包详情
            case 12:
                selectedIndex = Integer.parseInt(event.getData());
                break;
            //绑定师傅
            case 13:
                // Type 13 comes from either bind callback after a 2xx code.
                masterText.setVisibility(View.GONE);
                Toast.makeText(this, "填写成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /*
    初始化Views
     */
    public void initViews() {

        bgImage = findViewById(R.id.invite_main_bg);
        bgColorImage = findViewById(R.id.invite_main_bg_2);
        inviteCodeInput = findViewById(R.id.et);
        confirmButton = findViewById(R.id.btn);
        confirmButton.setOnClickListener(new BindCodeClickListener(this));
        recyclerView = findViewById(R.id.fragment_invite_rv);
        todayFriendsText = findViewById(R.id.fragment_invite_today_makefriends);
        allMarkedText = findViewById(R.id.fragment_invite_all_marked);
        closeButton = findViewById(R.id.close);

        Glide.with(InviteActivity.this).load(R.drawable.invite_bg).into(bgImage);
        Glide.with(InviteActivity.this).load(R.color.invite_bg_color).into(bgColorImage);

        // Until the invite info arrives, the adapter shows one placeholder entry with id 1, an
        // empty title, reward 0 and status 2.
        rewardList = new ArrayList<>();
        rewardList.add(new InviteHBBean(1, "", 0D, 2));
        shareButton = findViewById(R.id.invite_share);
        masterText = findViewById(R.id.invite_master);

        Glide.with(InviteActivity.this).load(R.drawable.invite_top_button_2).into(shareButton);
        closeButton.setOnClickListener(new CloseClickListener(this));

        shareButton.setOnClickListener(new ShareNavClickListener(this));
        unusedList = new ArrayList<>();
        adapter = new InviteRewardAdapter(this, rewardList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /*
    请求领取红包中
     */
    private void requestRedPacket(int redPacketId) {
        // The reply goes to InviteCallback, which posts a type 11 event only when the code is from
        // 200 to 299.
        Call<ResponseBody> call = ApiClient.getApiService().receiveRedPacket(redPacketId);
        DebugLog.log("URL 为" + call.request().url().toString());
        call.enqueue(new InviteCallback(this));
    }

    /*
    渲染邀请列表
     */
    public void handleInviteResult(String json) {
        DebugLog.log("邀请界面结果为" + json);
        try {
            // data holds the counters and userSucRedPicketStatus. getString turns the nested value
            // into its JSON text, which is then parsed again.
            JSONObject resultObject = new JSONObject(json);
            String data = resultObject.getString("data");
            JSONObject dataObject = new JSONObject(data);
            this.prenticeNum = dataObject.getString("prenticeNum");
            this.prenticeNumToday = dataObject.getString("prenticeNumForToday");
            this.rewardToday = dataObject.getString("prenticeRewardOfToday");

            // org.json's getString returns the text "null" for a JSON null, so each counter falls
            // back to "0". A missing key throws instead.
            if (prenticeNum.equals("null")) {
                prenticeNum = "0";
            }
            if (prenticeNumToday.equals("null")) {
                prenticeNumToday = "0";
            }
            if (rewardToday.equals("null")) {
                rewardToday = "0";
            }

            todayFriendsText.setText(prenticeNumToday);
            allMarkedText.setText(prenticeNum);

            // rewardList is replaced before the array is read, so a later type 11 event reads this
            // new list even if parsing stops part way.
            rewardList = new ArrayList<InviteHBBean>();
            String userSucRedPicketStatus = dataObject.getString("userSucRedPicketStatus");
            JSONArray datas_array = new JSONArray(userSucRedPicketStatus);
            for (int i = 0; i < datas_array.length(); i++) {
                JSONObject items_object = (JSONObject) datas_array.get(i);//遍历 jsonarray 数组，把每一个对象转成 json 对象
                int status = items_object.getInt("status");
                // Only entries with status 0 are kept; for statuses [0, 1, 0] the list gets two
                // beans, the first and the third.
                if (status == 0) {
                    rewardList.add(new InviteHBBean(items_object.getInt("id"), items_object.getString("name"), items_object.getDouble("reward"), items_object.getInt("status")));
                }
            }

            // When an adapter exists, as it does after initViews, it receives the new list.
            // Otherwise a new adapter is set with a three-column grid that cannot scroll
            // vertically.
            if (adapter != null) {
                adapter.setItems(rewardList);
            } else {
                adapter = new InviteRewardAdapter(this, rewardList);

                NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this, this, 3);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setFocusable(false);
            }

        } catch (Exception e) {
            // Any parse error is logged and swallowed. Counters already set stay on screen and the
            // adapter keeps its old items.
            DebugLog.log("产生错误" + e);
            e.printStackTrace();
        }
    }

    /*
    邀请列表
     */
    private void loadInviteList() {
        // InviteListCallback forwards the raw body as a type 1 event, which ends up in
        // handleInviteResult.
        Call<ResponseBody> call = ApiClient.getApiService().getInviteInfo();
        DebugLog.log("InviteFriend URL 为" + call.request().url().toString());
        call.enqueue(new InviteListCallback(this));

    }

}
