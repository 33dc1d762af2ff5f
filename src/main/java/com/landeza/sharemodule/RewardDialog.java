/*
 * A full-screen dialog that shows a coin reward amount and a single button whose label follows a
 * numeric state. onCreate inflates the layout and binds the two text views. setRewardAmount and
 * setState therefore need the dialog to be created first, for example by show(), or they touch
 * null views. RewardDialogClickListener reads the state field to decide what a button press does.
 * A main-looper Handler is kept, and its queue is cleared whenever a dismiss listener is set.
 */
package com.landeza.sharemodule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RewardDialog extends Dialog {
    private TextView titleView;
    private TextView buttonView;
    private Context context;
    private String rewardAmount;
    private Handler handler;

    public RewardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(context, R.layout.view_reward_ad_2_dialog,null));
        setCanceledOnTouchOutside(true);
        titleView = this.findViewById(R.id.reward_dialog_2_top);
        buttonView = this.findViewById(R.id.reward_dialog_2_button);
        // Stretches the dialog window to fill the screen in both width and height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        buttonView.setOnClickListener(new RewardDialogClickListener(this));
    }
    /**
     * Package-visible so the click listener can read it; state 0 makes button presses do nothing.
     */
    int state = 0;

    /**
     * 设置监听时移除 handler 中的所有 Message
     * @param listener The {@link OnDismissListener} to use.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
        // The amount is inserted exactly as given, e.g. "50" yields a title announcing 50 coins.
        titleView.setText("恭喜获得"+rewardAmount+"金币");
    }

    public void setState(int state) {
        this.state = state;
        // States 2, 3 and any unknown value share the same acknowledgement label, while state 0
        // leaves the label untouched.
        switch (state) {
            case 0:
                break;
            case 1:
                buttonView.setText("点击翻倍");
                break;
            case 2:
                buttonView.setText("我知道了");
                break;
            case 3:
                buttonView.setText("我知道了");
                break;
            case 4:
                buttonView.setText("翻倍成功");
                break;
            default:
                buttonView.setText("我知道了");
        }
    }

}
