package com.landeza.admodule;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.landeza.admodule.ad.CompanyPrefs;
import com.landeza.admodule.ad.infostream.InfoStreamCallback;
import com.landeza.admodule.ad.infostream.InfoStreamManager;
import com.landeza.admodule.ad.interstitial.InterstitialAdManager;
import com.landeza.admodule.ad.interstitial.InterstitialCallback;
import com.landeza.admodule.ad.reward.AdLoader;
import com.landeza.admodule.ui.widget.RunHalfView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.GDTADManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Reward videos, interstitials and info-stream ads of each company, from their entry points to the caller and the ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** TT (company 0) and GDT (company 1) reward videos play to the caller's end, with their show and close records. */
    @Test
    public void rewardVideosPlayToTheirCaller() throws Exception {
        CompanyPrefs.getInstance().setRewardVideoCompany(0);
        AdLoader.getInstance().load(() -> events.append("tt "));
        ShadowLooper.idleMainLooper();
        CompanyPrefs.getInstance().setRewardVideoCompany(1);
        AdLoader.getInstance().load(() -> events.append("gdt "));
        ShadowLooper.idleMainLooper();
        assertEquals("tt gdt ", events.toString());
        for (String advId : new String[]{"90000", "90001", "90002", "90100", "90101"}) assertNotNull(advId, record(advId));
    }

    /** A GDT reward load that finds no ad reports the error and still plays to the caller's end. */
    @Test
    public void gdtRewardVideoPlaysAfterNoAd() throws Exception {
        CompanyPrefs.getInstance().setRewardVideoCompany(1);
        GDTADManager.noAd = true;
        AdLoader.getInstance().load(() -> events.append("finished"));
        ShadowLooper.idleMainLooper();
        assertEquals("finished", events.toString());
        assertEquals("no ad", record("5004").get("value"));
    }

    /** The chosen company's interstitial is shown and dismissed to the caller, with its show record. */
    @Test
    public void interstitialsReachTheirCaller() throws Exception {
        CompanyPrefs.getInstance().setInsertCompany(0);
        InterstitialAdManager.getInstance().preload(recorder());
        ShadowLooper.idleMainLooper();
        CompanyPrefs.getInstance().setInsertCompany(1);
        InterstitialAdManager.getInstance().preload(recorder());
        ShadowLooper.idleMainLooper();
        assertEquals("shown dismissed shown dismissed ", events.toString());
        assertEquals("3", record("90020").get("adtype"));
        assertEquals("3", record("90120").get("adtype"));
    }

    /** When the reload behind a dismissed GDT interstitial finds no ad, the next GDT interstitial is loaded anew and shown. */
    @Test
    public void gdtInterstitialAfterAFailedReload() {
        Robolectric.buildActivity(Activity.class).setup(); // the current activity
        CompanyPrefs.getInstance().setInsertCompany(1);
        InterstitialAdManager.getInstance().preload(recorder());
        GDTADManager.noAd = true; // for the reload once it is dismissed
        ShadowLooper.idleMainLooper();
        events.setLength(0);
        InterstitialAdManager.getInstance().preload(recorder());
        ShadowLooper.idleMainLooper();
        assertEquals("shown dismissed ", events.toString());
    }

    /** Within 10 s of the last ad, showAd takes the other company: with GDT chosen the next ad is TT's. */
    @Test
    public void ttInfoStreamAdIsRendered() throws Exception {
        ViewGroup container = showInfoStreamAd(1);
        assertTrue(container.getChildAt(0) instanceof RunHalfView);
        assertEquals("rendered ", events.toString());
        assertEquals("2", record("90011").get("adtype"));
    }

    /** With TT chosen, the next ad within 10 s is GDT's native ad, rendered into the caller's container. */
    @Test
    public void gdtInfoStreamAdIsRendered() throws Exception {
        ViewGroup container = showInfoStreamAd(0);
        assertNotNull(container.findViewById(R.id.native_ad_container));
        assertEquals("rendered ", events.toString());
        assertEquals("1", record("90110").get("adtype"));
    }

    /** A GDT ad shown from the cache reloads it; the end of its video destroys that ad, so the next GDT ad is loaded anew. */
    @Test
    public void gdtInfoStreamShowsNoDestroyedAd() {
        InfoStreamManager.getInstance().preloadAd(infoStream());
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 2; i++) {
            InfoStreamManager.getInstance().loadGdtStream(new FrameLayout(RuntimeEnvironment.getApplication()), infoStream());
            ShadowLooper.idleMainLooper();
        }
        assertEquals("rendered rendered ", events.toString());
    }

    /** A GDT info-stream show that finds no ad falls back to TT's ad, which its caller is told of (the first show leaves no ad held). */
    @Test
    public void gdtInfoStreamNoAdFallsBackForItsCaller() {
        for (boolean noAd : new boolean[]{false, true}) {
            events.setLength(0);
            GDTADManager.noAd = noAd;
            InfoStreamManager.getInstance().loadGdtStream(new FrameLayout(RuntimeEnvironment.getApplication()), infoStream());
            ShadowLooper.idleMainLooper();
        }
        assertEquals("rendered ", events.toString());
    }

    /** A tap on the poster of a GDT image ad is a click on the ad. */
    @Test
    public void gdtImageAdPosterIsClickable() {
        ViewGroup container = new FrameLayout(RuntimeEnvironment.getApplication());
        NativeUnifiedADData.patternType = 1;
        try {
            InfoStreamManager.getInstance().loadGdtStream(container, infoStream());
            ShadowLooper.idleMainLooper();
        } finally {
            NativeUnifiedADData.patternType = 2;
        }
        container.findViewById(R.id.img_poster).performClick();
        assertTrue(ShadowLog.getLogsForTag("GDTUtils").stream().anyMatch(l -> l.msg.startsWith("onADClicked")));
    }

    /** Shows two ads one after the other, as a user sees them, and returns the second one's container. */
    private ViewGroup showInfoStreamAd(int company) {
        ViewGroup container = null;
        for (int i = 0; i < 2; i++) {
            // Chosen again: the first ad's refetch of the ad list brings the server's choice.
            CompanyPrefs.getInstance().setInfoStreamCompany(company);
            events.setLength(0);
            container = new FrameLayout(RuntimeEnvironment.getApplication());
            InfoStreamManager.getInstance().showAd(container, infoStream());
            ShadowLooper.idleMainLooper();
        }
        return container;
    }

    /** The first show record with this advId the ad server got, waiting up to 5 s. */
    public static Map<String, String> record(String advId) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            synchronized (StubServer.class) {
                for (Map<String, String> r : StubServer.records.getOrDefault("show", Collections.emptyList())) {
                    if (advId.equals(r.get("advId"))) return r;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    private InfoStreamCallback infoStream() {
        return new InfoStreamCallback() {
            public void onAdRendered() { events.append("rendered "); }
            public void onAdLoadFailed() { events.append("failed "); }
        };
    }

    private InterstitialCallback recorder() {
        return new InterstitialCallback() {
            public void onShown() { events.append("shown "); }
            public void onFailed() { events.append("failed "); }
            public void onDismissed() { events.append("dismissed "); }
        };
    }
}
