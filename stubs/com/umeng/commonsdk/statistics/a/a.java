package com.umeng.commonsdk.statistics.a;

/** Stand-in for Umeng's data helper. */
public class a {
    /** A random delay in ms within the given number of seconds, so that processes do not send at once. */
    public static long a(int seconds, String processName) {
        return (long) (Math.random() * seconds * 1000);
    }
}
