package com.draratix.android.sdk.overlay;

/**
 * The data of an overlay.
 */
public interface OverlayData {
}
