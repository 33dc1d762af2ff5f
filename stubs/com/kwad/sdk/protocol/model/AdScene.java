package com.kwad.sdk.protocol.model;

/** Stand-in for the Kuaishou SDK's ad request scene (a placement id). */
public class AdScene {
    public final long posId;

    public AdScene(long posId) {
        this.posId = posId;
    }
}
