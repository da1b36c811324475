package com.draratix.android.sdk.overlay;

/**
 * The view model of an overlay.
 */
public interface OverlayViewModel {
}
