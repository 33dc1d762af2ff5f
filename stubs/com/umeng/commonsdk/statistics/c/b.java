package com.umeng.commonsdk.statistics.c;

/** Stand-in for Umeng's record of sent data; this stand-in sends nothing, so nothing was written yet. */
public class b {
    /** Whether nothing was sent yet. */
    public boolean a() {
        return f() == 0L;
    }

    /** When data was last written, in ms; 0 for never. */
    public long f() {
        return 0L;
    }
}
