package com.draratix.android.sdk.presentation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An interface for use by [ViewModel] instances for communicating state changes back through the
 * [PresentationController].
 *
 */
public interface PresentationEvents {

    /**
     * Sets the specified [Placement] to ready or not ready and emits the appropriate locally delivered event.
     *
     * @param isLive whether the [Placement] is now live.
     */
    public Object setReady(boolean isLive, Continuation<? super Unit> continuation);

    /**
     * Fires an appropriate event if the ad has been closed, if applicable. This does
     * not destroy resources or request that the ad be removed, that functionality is left for the
     * consumer.
     */
    public Object onClose(Continuation<? super Unit> continuation);

    /**
     * Fires an appropriate event if the ad has been opened.
     */
    public Object onEvent(String event, Continuation<? super Unit> continuation);

    /**
     * Fires an appropriate event if the ad is now ready for presentation.
     */
    public Object onReady(Continuation<? super Unit> continuation);
}
