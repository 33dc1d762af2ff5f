/*
 * Reads the is_enter_game flag from SPUtils' default store; getBoolean yields false when the key
 * was never written.
 */
package com.landeza.track;

import com.blankj.utilcode.util.SPUtils;

public final class EnterGameState {
    public static final EnterGameState INSTANCE = new EnterGameState();

    private EnterGameState() {

    }


    public static boolean isEnterGame()
    {
        return SPUtils.getInstance().getBoolean("is_enter_game");
    }
}
