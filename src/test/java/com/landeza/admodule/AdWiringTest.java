package com.landeza.admodule;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.landeza.admodule.ad.KsConfigStore;
import com.landeza.admodule.ad.infostream.view.LoadMoreListView;
import com.landeza.admodule.ad.interstitial.InterstitialAdManager;
import com.landeza.admodule.ad.interstitial.InterstitialCallback;
import com.landeza.admodule.ad.reward.KsRewardManager;
import com.landeza.admodule.toutiao.view.LoadMoreView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad module's wiring: the Kuaishou reward path, saved slots, interstitial callbacks and the load-more list. */
@RunWith(RobolectricTestRunner.class)
public class AdWiringTest {
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() {
        server.StubServer.start();
        com.bytedance.sdk.openadsdk.TTAdSdk.noAd = false;
        com.kwad.sdk.a_2.noAd = false;
        com.kwad.sdk.a_2.noFill = false;
    }

    /** Initialised with a Kuaishou reward slot, a Kuaishou reward video loads and plays to its end. */
    @Test
    public void kuaishouRewardVideoPlaysWhenChosen() {
        AdManager.getInstance().initGdt(AdManager.getApplication(), "210003", "g", "t", "", "", "s", "123");
        KsRewardManager.getInstance().loadAd(() -> events.append("finished"), true);
        ShadowLooper.idleMainLooper();
        assertEquals("finished", events.toString());
    }

    /** Shown again after its ad played, the Kuaishou source loads and plays a new ad. */
    @Test
    public void kuaishouShowsANewAdAfterOneHasPlayed() {
        AdManager.getInstance().initGdt(AdManager.getApplication(), "210003", "g", "t", "", "", "s", "123");
        KsRewardManager.getInstance().loadAd(() -> events.append("finished "), true);
        ShadowLooper.idleMainLooper();
        KsRewardManager.getInstance().showAd(() -> events.append("again"));
        ShadowLooper.idleMainLooper();
        assertEquals("finished again", events.toString());
    }

    /** A Kuaishou load that finds no ad (an empty list) asks for no other: the main looper goes idle. */
    @Test
    public void kuaishouNoFillAsksForNoOtherAd() {
        AdManager.getInstance().initGdt(AdManager.getApplication(), "210003", "g", "t", "", "", "s", "123");
        com.kwad.sdk.a_2.noFill = true;
        KsRewardManager.getInstance().loadAd(() -> events.append("finished"), true);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 100 && !looper.isIdle(); i++) looper.runOneTask();
        com.kwad.sdk.a_2.noFill = false;
        assertTrue(looper.isIdle());
    }

    /** A reward slot saved from the server's config is the one the next load uses (the given one isn't a number). */
    @Test
    public void savedRewardSlotIsUsedByTheNextLoad() {
        AdManager.getInstance().initGdt(AdManager.getApplication(), "210003", "g", "t", "", "", "s", "not-a-slot");
        KsConfigStore.getInstance().saveConfig(RuntimeEnvironment.getApplication(), "{app_id:1,rewardvideo_id:456,splash_id:1,"
                + "info_stream_id:1,express_info_stream_id:1,insert_id:1,banner_id:1}");
        KsRewardManager.getInstance().loadAd(() -> events.append("finished"), true);
        ShadowLooper.idleMainLooper();
        assertEquals("finished", events.toString());
    }

    /** An interstitial served from the cache tells its own caller, not the one that filled the cache. */
    @Test
    public void interstitialEventsReachTheirOwnCaller() {
        StringBuilder earlier = new StringBuilder();
        InterstitialAdManager.getInstance().loadInterstitial(recorder(earlier), false);
        ShadowLooper.idleMainLooper();
        InterstitialAdManager.getInstance().preload(recorder(events));
        ShadowLooper.idleMainLooper();
        assertEquals("shown dismissed ", events.toString());
        assertEquals("", earlier.toString());
    }

    /** The list footer shows the text it is given. */
    @Test
    public void loadMoreFooterShowsItsText() {
        LoadMoreView footer = new LoadMoreView(RuntimeEnvironment.getApplication());
        footer.setText("没有更多了");
        assertEquals("没有更多了", ((TextView) ((ViewGroup) footer.getChildAt(0)).getChildAt(1)).getText().toString());
    }

    /** The list asks for more each time it is scrolled to its end once the last load has completed. */
    @Test
    public void loadMoreListAsksAgainAfterALoad() {
        LoadMoreListView list = new LoadMoreListView(RuntimeEnvironment.getApplication());
        list.setLoadMoreListener(() -> events.append("more "));
        for (int i = 0; i < 2; i++) {
            list.onScroll(list, 0, 1, 1); // the footer, its only item, is in view
            list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            list.setLoadCompleted();
        }
        assertEquals("more more ", events.toString());
    }

    private static InterstitialCallback recorder(StringBuilder log) {
        return new InterstitialCallback() {
            public void onShown() { log.append("shown "); }
            public void onFailed() { log.append("failed "); }
            public void onDismissed() { log.append("dismissed "); }
        };
    }
}
