package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Cocos2d-x engine's Java-to-JS bridge: it logs and keeps each script the game would run. */
public class Cocos2dxJavascriptJavaBridge {
    /** The scripts handed to evalString, in order. */
    public static final List<String> scripts = Collections.synchronizedList(new ArrayList<>());

    public static int evalString(String script) {
        scripts.add(script);
        Log.d("Cocos2dxJavascriptJavaBridge", script);
        System.out.println("evalString: " + script);
        return 0;
    }
}
