/*
 * Holds what a bound overlay needs: its data, placement, base ad id, engine, scope, script-side
 * ViewModel with connector, and its events. The constructor only stores each argument; overlayData
 * may be null, as the factory test passes null. The factory binds its ViewModel with a result
 * starting "browser-" and passes the EventBus overlay flow of the placement.
 */
package com.draratix.android.sdk.overlay;

import com.draratix.android.sdk.core.js.JsEngine;
import com.draratix.android.sdk.model.ViewModelConnector;
import com.draratix.android.sdk.presentation.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * The [OverlayViewModel] of an ad's overlay, bound in the shared script.
 */
public final class DefaultOverlayViewModel implements OverlayViewModel {
    public final OverlayData overlayData;
    public final String placementName;
    public final MutableSharedFlow eventFlow;
    /**
     * The factory caches overlays by this id alone, across placements, until removeOverlay is
     * called with it.
     */
    public final String baseAdId;
    public final JsEngine jsEngine;
    public final CoroutineScope coroutineScope;
    public final ViewModel viewModel;
    public final ViewModelConnector viewModelConnector;
    public final SharedFlow events;

    public DefaultOverlayViewModel(OverlayData overlayData, String placementName, MutableSharedFlow eventFlow, String baseAdId, JsEngine jsEngine, CoroutineScope coroutineScope, ViewModel viewModel, ViewModelConnector viewModelConnector, SharedFlow events) {
        this.overlayData = overlayData;
        this.placementName = placementName;
        this.eventFlow = eventFlow;
        this.baseAdId = baseAdId;
        this.jsEngine = jsEngine;
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.viewModelConnector = viewModelConnector;
        this.events = events;
    }
}
