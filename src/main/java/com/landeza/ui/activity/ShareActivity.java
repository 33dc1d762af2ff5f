package com.landeza.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.landeza.sharemodule.InviteActivity;
import com.landeza.sharemodule.b.SessionStore;

/**
 * Apprentice screen the game opens (enterApprentice): back, invite friends and share to WeChat.
 * It preloads an interstitial.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addButton(layout, "返回").setOnClickListener(new FinishClickListener(this));
        addButton(layout, "邀请好友").setOnClickListener(view -> openActivity(InviteActivity.class));
        addButton(layout, "分享到微信").setOnClickListener(new ShareWechatClickListener(this));
        setContentView(layout);
        // The share screen shows the invite code, which is the user id.
        SessionStore.setInviteCode(String.valueOf(SPUtils.getInstance().getInt("USER_ID")));
        layout.post(AdPreloadTask.instance);
    }

    private Button addButton(LinearLayout layout, String text) {
        Button button = new Button(this);
        button.setText(text);
        layout.addView(button);
        return button;
    }

    /**
     * Opens the screen with the session InviteActivity reads: cookie, master id ("" while none is
     * bound) and user id.
     */
    void openActivity(Class<?> cls) {
        int masterId = SPUtils.getInstance().getInt("MASTER_ID");
        startActivity(new Intent(this, cls)
                .putExtra("cookie", SPUtils.getInstance().getString("COOKIE"))
                .putExtra("masterId", masterId > 0 ? String.valueOf(masterId) : "")
                .putExtra("uid", String.valueOf(SPUtils.getInstance().getInt("USER_ID"))));
    }
}
