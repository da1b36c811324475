/*
 * One helper that re-shares an event flow within a coroutine scope.
 */
package com.draratix.android.sdk.events;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * Helpers for the flows of the [EventBus].
 */
public final class EventFlows {

    /**
     * @return the flow shared in the scope, started at once, so it ends with the scope
     */
    public static <T> SharedFlow<T> bindToScope(MutableSharedFlow<T> flow, CoroutineScope scope) {
        // Eagerly subscribes to the source at once, even with no collectors. Replay 0 keeps
        // nothing for late collectors, and each call adds one more subscription.
        return FlowKt.shareIn(flow, scope, SharingStarted.Companion.getEagerly(), 0);
    }
}
