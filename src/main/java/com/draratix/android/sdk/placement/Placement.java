package com.draratix.android.sdk.placement;

/**
 * A placement, where ads are shown.
 */
public interface Placement {
}
