/*
 * Holds the session cookie, nickname and invite code in static fields that start as empty strings.
 * Readers such as ClipboardClickListener and ApiClient see those values until a setter runs.
 */
package com.landeza.sharemodule.b;

public class SessionStore {
    private static String cookie = "";
    private static String nickname = "";
    private static String inviteCode = "";

    public static String getCookie() {
        return cookie;
    }

    public static void setCookie(String cookie) {
        SessionStore.cookie = cookie;
    }

    public static void setNickname(String nickname) {
        SessionStore.nickname = nickname;
    }

    public static String getInviteCode() {
        return inviteCode;
    }

    public static void setInviteCode(String inviteCode) {
        SessionStore.inviteCode = inviteCode;
    }
}
