package com.draratix.android.sdk.presentation;

import com.draratix.android.sdk.utility.DraraTixLog;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class that tracks and modifies the ad state.
 *
 */
public final class AdStateManager implements AdStateHolder {

    /**
     * The current state of the presentation controller.
     */
    public AdState adState = AdState.NotPresentingState.INSTANCE;

    /**
     * Sets the supplied [AdState].
     * @param adState the new state
     */
    @Override
    public void setAdState(AdState adState) {
        Intrinsics.checkNotNullParameter(adState, "adState");
        // No transition is checked, so any state may replace any other, including itself.
        this.adState = adState;
        StringBuilder sb = new StringBuilder();
        sb.append("Ad State set to:  ");
        sb.append(adState.name);
        DraraTixLog.d(sb.toString());
    }

    @Override
    public String getPresentationStatus() {
        // Returns "not_presenting" until setAdState is first called.
        return adState.name;
    }
}
