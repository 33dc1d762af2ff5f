package com.kwad.sdk.video;

/** Stand-in for the Kuaishou SDK's video play options. */
public class VideoPlayConfig {
}
