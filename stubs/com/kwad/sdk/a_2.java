package com.kwad.sdk;

/** Stand-in for the Kuaishou ad SDK's entry, under the short name the project calls; no registry serves the SDK. */
public class a_2 {
    private static final com.kwad.sdk.e.a.a manager = new com.kwad.sdk.e.a.a();
    /** A test sets this to make the next Kuaishou ad load answer an error; off by default. */
    public static boolean noAd;
    /** A test sets this to make Kuaishou ad loads answer an empty list, as on no fill, until it clears it. */
    public static boolean noFill;

    /** The ad request manager. */
    public static com.kwad.sdk.e.a.a h() {
        return manager;
    }
}
