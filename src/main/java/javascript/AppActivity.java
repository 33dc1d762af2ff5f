package javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen: the engine's activity, which runs the game script.
 */
public class AppActivity extends Cocos2dxActivity {
}
