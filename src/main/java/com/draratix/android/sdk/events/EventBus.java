/*
 * Hands out one MutableSharedFlow per kind and placement name, made on the first request and kept
 * for the bus's life. All callers asking for the same kind and name share that flow. The maps are
 * separate, so a placement's banner flow and web view flow are different flows.
 */
package com.draratix.android.sdk.events;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The event flows of each placement, one of each kind: web view, banner and overlay.
 */
public final class EventBus {
    public final Map<String, MutableSharedFlow<Object>> webViewEventFlows = new ConcurrentHashMap<>();
    public final Map<String, MutableSharedFlow<Object>> bannerEventFlows = new ConcurrentHashMap<>();
    public final Map<String, MutableSharedFlow<Object>> overlayEventFlows = new ConcurrentHashMap<>();

    /**
     * @return the web view events of the placement, made on the first request
     */
    public MutableSharedFlow<Object> getWebViewEventFlow(String placementName) {
        return flowOf(webViewEventFlows, placementName);
    }

    /**
     * @return the banner events of the placement, made on the first request
     */
    public MutableSharedFlow<Object> getBannerEventFlow(String placementName) {
        return flowOf(bannerEventFlows, placementName);
    }

    /**
     * @return the overlay events of the placement, made on the first request
     */
    public MutableSharedFlow<Object> getOverlayEventFlow(String placementName) {
        return flowOf(overlayEventFlows, placementName);
    }

    private static MutableSharedFlow<Object> flowOf(Map<String, MutableSharedFlow<Object>> flows, String placementName) {
        // computeIfAbsent on a ConcurrentHashMap is atomic, so racing first calls share one flow,
        // and a null name throws. With no replay and no buffer, late subscribers miss past events,
        // and emit suspends until current subscribers take each value.
        return flows.computeIfAbsent(placementName, name -> SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
    }
}
