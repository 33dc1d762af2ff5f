package com.kwad.sdk.e.a;

import android.app.Activity;

import com.kwad.sdk.video.VideoPlayConfig;

/** Stand-in for the Kuaishou SDK's reward video: showing it plays through to reward and close on the main thread, once. */
public class c {
    private a listener;
    private boolean shown;

    /**
     * The play listener: a() click, b() page closed, a(what, extra) play error, c() play end,
     * d() play start, e() reward earned.
     */
    public interface a {
        void a();

        void b();

        void a(int what, int extra);

        void c();

        void d();

        void e();
    }

    /** Whether the ad can be shown: not once it was. */
    public boolean a() {
        return !shown;
    }

    public void a(a listener) {
        this.listener = listener;
    }

    /** Shows the ad. */
    public void a(Activity activity, VideoPlayConfig config) {
        shown = true;
        com.kwad.sdk.e.a.a.H.post(() -> {
            listener.d();
            listener.e();
            listener.c();
            listener.b();
        });
    }
}
