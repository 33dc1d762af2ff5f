/*
 * Decides, from how long ago the store last wrote (k.f()), whether to set a pending flag p and
 * with what value n. a() refuses while j.a() or k.a() is true or p is already set. If the age
 * exceeds l it takes n from com.umeng.commonsdk.statistics.a.a.a(m, processName); if the age only
 * exceeds f / 10 it sets n to 0. Callers read the result through b(), d() and e(), and clear it
 * with c(). a(config) sets l and m.
 */
package com.umeng.commonsdk.statistics.d;

import android.content.Context;

import com.umeng.commonsdk.statistics.c.i;
import com.umeng.commonsdk.statistics.d_2;

public class c implements i {
    private static c s = null;

    private final int defaultLatentHours = 360; // 默认的小时数

    private final int latentHoursThreshold = 36;  // 配置的小时数不大于此值时使用默认小时数

    private final int c     = 1;   // latent 配置的最小有效值

    private final int d     = 1800; // latent 配置的最大有效值

    private final long e        = 1 * 1000 * 60 * 60;

    /**
     * Equals 15 days in ms, 1,296,000,000, which still fits in an int before widening. It is the
     * starting value of l, and f / 10 (1.5 days) is the lower threshold in a().
     */
    private final long f   = 15 * 3600 * 24 * 1000;

    private long l    = f;

    private final long g   = 1500 * 3600 * 24;

    /**
     * Equals 30 minutes in ms, 1,800,000, and serves as the upper bound for accepting d_2.c.
     */
    private final int h     = 30 * 60 * 1000;

    private final int defaultLatent = 10;

    private int m = defaultLatent;

    private long n = 0L;

    private long o = 0L;

    /**
     * Guarded by q. Once a() sets it, a() returns false until c() clears it.
     */
    private boolean p = false;

    private Object q = new Object();

    private Context r = null;

    private com.umeng.commonsdk.statistics.c.b k = null;
    private com.umeng.commonsdk.statistics.a.i j = null;

    private c(Context context, com.umeng.commonsdk.statistics.c.b store) {
        this.r = context;
        this.j = com.umeng.commonsdk.statistics.a.i.a(this.r);
        this.k = store;
    }


    /**
     * Builds the singleton on the first call and applies the config from
     * com.umeng.commonsdk.statistics.b.b.a(context).b(). Later calls ignore both arguments.
     */
    public static synchronized c a(Context context, com.umeng.commonsdk.statistics.c.b store) {
        if (null == s) {
            s = new c(context, store);

            s.a(com.umeng.commonsdk.statistics.b.b.a(context).b());
        }
        return s;
    }

    public boolean a() {
        if (j.a()) {

            return false;
        }

        if (k.a()) {
            return false;
        }

        synchronized (q) {
            if (p) {
                return false;
            }
        }

        // Example: with the default l of 15 days, an age of 2 days passes only the 1.5-day check,
        // so n becomes 0. An age of 16 days takes the first branch.
        long lastWriteTime = k.f();
        long currentTime = System.currentTimeMillis();
        long delayTime = currentTime - lastWriteTime;

        if (delayTime > l) {
            String processName = com.umeng.commonsdk.statistics.b.a.a(r);
            synchronized(q) {
                n = com.umeng.commonsdk.statistics.a.a.a(m, processName);
                o = delayTime;
                p = true;
                return true;
            }
        } else if (delayTime > (f / 10)) {

            synchronized(q) {
                n = 0L;
                o = delayTime;
                p = true;
                return true;
            }
        }

        return false;
    }

    public boolean b() {
        synchronized (q) {
            return p;
        }
    }

    public void c() {
        synchronized (q) {
            p = false;
        }
    }

    public long d() {
        synchronized (q) {
            return n;
        }
    }

    public long e() {
        return o;
    }

    @Override
    public void a(com.umeng.commonsdk.statistics.b.b.a config) {
        String latentHours =
            config.a("latent_hours", String.valueOf(defaultLatentHours));
        int hour = Integer.valueOf(latentHours);
        // Values of 36 hours or less fall back to 360. Example: "48" gives l = 48 times 3,600,000
        // = 172,800,000 ms, while "24" gives 360 hours, which is 15 days. A value that is not a
        // number throws NumberFormatException.
        hour = hour > latentHoursThreshold ? hour : defaultLatentHours;
        l = hour * e;

        String latent = config.a("latent", "0");
        int count = Integer.valueOf(latent);
        // A count outside 1 to 1800 becomes 0, which selects the fallback below.
        if (count  < c || count > d) {
            count = 0;
        }

        if (count == 0) {
            int blockCount;
            // Example: a d_2.c of 50 gives m = 50, while 0 or 2,000,000 gives the default 10.
            if ((d_2.c) > 0) {
                // 防止设置一个异常值
                blockCount = d_2.c >  h ?
                    defaultLatent : d_2.c;
            } else {
                blockCount = defaultLatent;
            }
            m = blockCount;
        } else {
            m = count;
        }
    }
}
