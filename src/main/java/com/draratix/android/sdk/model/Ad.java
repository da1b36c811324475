/*
 * Read-only getters of an ad; DecoratedAdTest checks that a DecoratedAd forwards each one to the
 * ad it wraps.
 */
package com.draratix.android.sdk.model;

/**
 * An ad.
 */
public interface Ad {
    String getName();

    String getUrl();

    String getContent();

    String getTitle();

    boolean isSkippable();

    int getDuration();

    AdMetadata getMetadata();

    int getSize();

    AdCallbacks getCallbacks();

    String getDescription();
}
