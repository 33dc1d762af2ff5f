/*
 * Lazily builds a "SESSION=" cookie from Md5Utils.md5 of the current time plus a random UUID. The
 * same value is reused until the field becomes null or empty.
 */
package com.landeza.track;

import java.util.UUID;

public class SessionManager {
    private static String sessionCookie;

    public static String getSessionCookie() {
        if (sessionCookie == null) {
            sessionCookie = "SESSION=" + Md5Utils.md5(System.currentTimeMillis() + UUID.randomUUID().toString());
            return sessionCookie;
        }
        if (sessionCookie.equals("")) {
            sessionCookie = "SESSION=" + Md5Utils.md5(System.currentTimeMillis() + UUID.randomUUID().toString());
            return sessionCookie;
        }
        return sessionCookie;
    }
}
