package com.draratix.android.sdk.presentation;

import com.draratix.android.sdk.annotation.RetainMethodSignature;
import com.draratix.android.sdk.placement.PlacementImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A controller responsible for managing ad state and ad presentation logic.
 *
 */
public interface PresentationController extends AdStateHolder {
    @RetainMethodSignature
    @Override
    public String getPresentationStatus();

    /**
     * Present the given [Placement]
     *
     * @param placement the [Placement] that is shown
     */
    public Object present(PlacementImpl placement, Continuation<? super Unit> continuation);
}
