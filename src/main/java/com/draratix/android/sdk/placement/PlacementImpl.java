package com.draratix.android.sdk.placement;

/**
 * The [Placement] that is presented.
 */
public final class PlacementImpl implements Placement {
}
