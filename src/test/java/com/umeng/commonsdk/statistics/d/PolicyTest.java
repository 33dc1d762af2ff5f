package com.umeng.commonsdk.statistics.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Umeng's send policies as the online config sets them: the defcon interval (b) and the latent send delay (c). */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    private static final long HOUR = 3600_000L;
    /** When the data was last sent (the SDK's store). */
    private static long lastSent;
    private static final com.umeng.commonsdk.statistics.c.b STORE = new com.umeng.commonsdk.statistics.c.b() {
        @Override
        public long f() {
            return lastSent;
        }
    };

    /** Defcon levels 1..3 give 4, 8 and 24 hours; an out-of-range level keeps the last one, 0 turns it off. */
    @Test
    public void defconSetsTheInterval() {
        b defcon = b.a(RuntimeEnvironment.getApplication());
        defcon.a(config("defcon", "2"));
        defcon.a(config("defcon", "4"));
        assertEquals(8 * HOUR, defcon.a());
        assertTrue(defcon.b());
        defcon.a(config("defcon", "0"));
        assertEquals(0L, defcon.a());
        assertFalse(defcon.b());
    }

    /**
     * Data unsent for longer than latent_hours (here 48) is sent after a random delay within "latent" seconds;
     * unsent for over 36 hours, at once; once sending, no second send starts until it is done (c()).
     */
    @Test
    public void latentPolicyDelaysTheSend() {
        c latent = c.a(RuntimeEnvironment.getApplication(), STORE);
        latent.c();
        latent.a(config("latent_hours", "48", "latent", "60"));
        lastSent = System.currentTimeMillis() - 50 * HOUR;
        assertTrue(latent.a());
        assertTrue(latent.d() >= 0 && latent.d() < 60_000);
        assertFalse(latent.a());
        latent.c();
        lastSent = System.currentTimeMillis() - 40 * HOUR;
        assertTrue(latent.a());
        assertEquals(0L, latent.d());
        latent.c();
        lastSent = System.currentTimeMillis() - 30 * HOUR;
        assertFalse(latent.a());
    }

    /** An online config holding the given key, value pairs. */
    private static com.umeng.commonsdk.statistics.b.b.a config(String... pairs) {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        return new com.umeng.commonsdk.statistics.b.b.a() {
            @Override
            public String a(String key, String defaultValue) {
                return values.getOrDefault(key, defaultValue);
            }
        };
    }
}
