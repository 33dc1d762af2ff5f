package main.java.com.zhangyu.ui.activity;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.landeza.game.GameCommunicateComp;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertTrue;

/** Shared by the screen tests: a clean server and store, the game's login and a bounded wait. */
public abstract class ScreenBase {

    @Before
    public void cleanStart() {
        // Glide set up here, on the main thread, as the app's first screen would: an ad-list icon load
        // on a pool thread that outlives its test would otherwise set it up and fail, breaking it for the JVM.
        Glide.get(RuntimeEnvironment.getApplication());
        StubServer.start();
        StubServer.reset();
        SPUtils.getInstance().clear();
    }

    /** Logs in as the game does; the user has earned 1 yuan "incomes" times. */
    public static StubServer.User login(int incomes) throws Exception {
        GameCommunicateComp.straightLogin();
        await(() -> SPUtils.getInstance().getInt("USER_ID") > 0);
        StubServer.User user = StubServer.users.get(0);
        for (int i = 0; i < incomes; i++) {
            Map<String, Object> entry = new HashMap<>();
            entry.put("type", 1);
            entry.put("amount", "1");
            entry.put("remake", "income " + i);
            user.watercourse.add(entry);
        }
        return user;
    }

    public static int count(String request) {
        synchronized (StubServer.requests) {
            return (int) StubServer.requests.stream().filter(r -> r.contains(request)).count();
        }
    }

    public static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(StubServer.requests.toString(), done.getAsBoolean());
    }
}
