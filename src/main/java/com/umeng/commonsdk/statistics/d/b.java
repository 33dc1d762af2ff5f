/*
 * Keeps a level from 0 to 3 and turns it into an interval in ms: level 0 gives 0, 1 gives 4 hours,
 * 2 gives 8 hours and 3 gives 24 hours. The singleton reads the "defcon" value once on creation,
 * and a(config) reapplies it from each new config. A value outside 0 to 3 leaves the old level in
 * place.
 */
package com.umeng.commonsdk.statistics.d;

import android.content.Context;

import com.umeng.commonsdk.statistics.c.i;

public class b implements i {
    private static b b = null;

    // 级别 0 到 3，0 表示关闭
    private int level = 0;

    private b() {

    }


    /**
     * Later calls return the existing instance and ignore the context. A stored value that is not
     * a number throws NumberFormatException from Integer.valueOf.
     */
    public static synchronized b a(Context context) {
        if (null == b) {
            b = new b();
            String level = com.umeng.commonsdk.framework.a.a(context, "defcon", "0");
            b.a(Integer.valueOf(level).intValue());
        }
        return b;
    }

    /**
     * 根据Level的不同，返回不同的时间间隔
     *
     * @return 单位是ms
     */
    public long a() {
        long interval = 0L;

        switch (level) {
            case 1:
                interval = 14400000L;
                break;
            case 2:
                interval = 28800000L;
                break;
            case 3:
                interval = 86400000L;
                break;
            default:
                break;
        }

        return interval;
    }

    public void a(int level) {
        if (level < 0 || level > 3) {
            return;
        }

        this.level = level;
    }

    public boolean b() {
        return (level != 0);
    }

    @Override
    public void a(com.umeng.commonsdk.statistics.b.b.a config) {
        String levelStr = config.a("defcon", String.valueOf(0));
        a(Integer.valueOf(levelStr).intValue());
    }
}
