package com.kwad.sdk.e.a;

import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.protocol.model.AdScene;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Kuaishou SDK's ad request manager: a reward video load answers on the main thread. */
public class a {
    static final Handler H = new Handler(Looper.getMainLooper());

    /** The reward video load listener: a(code, msg) on error, a(ads) when loaded. */
    public interface a_2 {
        void a(int code, String msg);

        void a(List<c> ads);
    }

    /** Loads the reward videos of the scene. */
    public void a(AdScene scene, a_2 listener) {
        boolean noAd = com.kwad.sdk.a_2.noAd;
        com.kwad.sdk.a_2.noAd = false;
        H.post(() -> {
            if (noAd) listener.a(40003, "no ad");
            else listener.a(com.kwad.sdk.a_2.noFill ? Collections.emptyList() : Collections.singletonList(new c()));
        });
    }
}
