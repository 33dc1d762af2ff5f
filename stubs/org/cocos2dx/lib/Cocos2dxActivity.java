package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the Cocos2d-x engine's activity (no registry serves the engine); it runs no game scene. */
public class Cocos2dxActivity extends Activity {
}
