package com.draratix.android.sdk.presentation;

import com.draratix.android.sdk.annotation.RetainMethodSignature;

/**
 * A class that tracks the ad state.
 *
 */
public interface AdStateHolder {

    /**
     * Sets the supplied [AdState].
     * @param adState the new state
     */
    public void setAdState(AdState adState);

    /**
     * Retrieves the status of the presentation.
     * @return the name of the current state
     */
    @RetainMethodSignature
    public String getPresentationStatus();
}
