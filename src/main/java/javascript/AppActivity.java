package javascript;

import android.os.Bundle;

import com.landeza.data.IntPair;
import com.landeza.ui.widget.VideoPickMoneyTwoDialog;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The game screen: the engine's activity, which runs the game script.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Event 300 (GameCommunicateComp.showVideoRewardDialogTwo) shows the second reward dialog with its amount. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntPair event) {
        if (event.first == 300) new VideoPickMoneyTwoDialog(this, event.second).show();
    }
}
