package com.umeng.commonsdk.statistics;

/** Stand-in for Umeng's SDK settings: c is the send window set by the app (0 when unset). */
public class d_2 {
    public static int c;
}
