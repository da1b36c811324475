package com.draratix.android.sdk.header;

/**
 * The web traffic header of a [DecoratedAd].
 */
public interface WebTrafficHeader {
}
