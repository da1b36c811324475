package com.draratix.android.sdk.presentation;

import com.draratix.android.sdk.placement.Placement;

/**
 * A lookup service used to locate an available [Placement] based on its name.
 *
 */
public interface PlacementLookup {

    /**
     * Finds the specified [Placement].
     *
     * @param placementName the name of the [Placement] to find.
     * @return The [Placement] if it is live, or `null`.
     */
    Placement getPlacement(String placementName);
}
