package com.umeng.commonsdk.statistics.c;

/** Stand-in for Umeng's listener of online config updates. */
public interface i {
    void a(com.umeng.commonsdk.statistics.b.b.a config);
}
