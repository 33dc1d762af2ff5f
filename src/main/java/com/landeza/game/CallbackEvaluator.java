/*
 * Delivers a native result to the game's JavaScript. It pairs a callback code with a string,
 * escapes the string, and evaluates a call to the matching window.callNative function.
 * GameCommunicateComp.finishTaskCallBack builds one of these for each result and queues it on the
 * Cocos GL thread, where run executes.
 */
package com.landeza.game;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class CallbackEvaluator implements Runnable {
    CallbackEvaluator(int code, String data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Selects the JS function. It must be one of the GameCommunicateComp constants 0 to 10; any
     * other value makes run do nothing.
     */
    final int code;
    /**
     * Raw, unescaped payload. It may be null, which reaches JS as the text null through
     * String.valueOf.
     */
    final String data;

    // Escapes the value so it stays inside a single-quoted JS string literal.
    private static String escapeForJs(String value) {
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again. Example: a'b becomes a\'b and stays one literal. Newlines and
        // U+2028/U+2029 are escaped because a raw one would end the JS source line inside the
        // quotes.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    @Override
    public void run() {
        // The escaped copy shadows the field, so each case below concatenates only the escaped
        // form.
        final String data = escapeForJs(this.data);
        // Each case wraps the payload in single quotes, which is why apostrophes are escaped. For
        // example, code 3 with {"userCash":"5"} evaluates
        // window.callNative.goldAmountCallBack('{"userCash":"5"}'). There is no default branch, so
        // unknown codes are dropped.
        switch (code) {
            case GameCommunicateComp.sessionId:
                Cocos2dxJavascriptJavaBridge.evalString("window.callNative.sessionId('" + data + "')");
                break;
            case GameCommunicateComp.wxLoginCallBack:
                Cocos2dxJavascriptJavaBridge.evalString("window.callNative.wxLoginCallBack('" + data + "')");
                break;
            case GameCommunicateComp.watchAdCallBack:
                Cocos2dxJavascriptJavaBridge.evalString("window.callNative.watchAdCallBack('" + data + "')");
                break;
            case GameCommunicateComp.goldAmountCallBack:
                Cocos2dxJavascriptJavaBridge.evalString("window.callNative.goldAmountCallBack('" + data + "')");
                break;
            case GameCommunicateComp.cookieValidCallBack:
                Cocos2dxJavascriptJavaBridge.evalString("window.callNative.cookieValidCallBack('" + data + "')");
                break;
            case GameCommunicateComp.showSplashAdCallBack:
                Cocos2dxJavascriptJavaBridge.evalString("window.callNative.showSplashAdCallBack('" + data + "')");
                break;
            case GameCommunicateComp.showStreamAdCallBack:
                Cocos2dxJavascriptJavaBridge.evalString("window.callNative.showStreamAdCallBack('" + data + "')");
                break;
            case GameCommunicateComp.videoPickMoneyOneCallBack:
                Cocos2dxJavascriptJavaBridge.evalString("window.callNative.videoPickMoneyOneCallBack('" + data + "')");
                break;
            case GameCommunicateComp.videoPickMoneyTwoCallBack:
                Cocos2dxJavascriptJavaBridge.evalString("window.callNative.videoPickMoneyTwoCallBack('" + data + "')");
                break;
            case GameCommunicateComp.validUserCallBack:
                Cocos2dxJavascriptJavaBridge.evalString("window.callNative.validUserCallBack('" + data + "')");
                break;
            case GameCommunicateComp.videoPickCallBack:
                Cocos2dxJavascriptJavaBridge.evalString("window.callNative.videoPickCallBack('" + data + "')");
                break;
        }
    }
}
