/*
 * Holds what a bound web view model needs: the WebContentView it drives, the placement and base
 * identifier, engine, scope, script-side ViewModel, runner, connector and events. The constructor
 * only stores each argument and checks none. DefaultViewFactoryTest shows the factory binding a
 * ViewModel whose result starts with "webview-".
 */
package com.draratix.android.sdk.webview;

import com.draratix.android.sdk.core.js.JsEngine;
import com.draratix.android.sdk.model.ViewModelConnector;
import com.draratix.android.sdk.presentation.ViewModel;
import com.draratix.android.sdk.utility.ScopedViewModelRunner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * The [WebViewModel] of a [WebContentView], bound in the shared script.
 */
public final class DefaultWebViewModel implements WebViewModel {
    public final WebContentView view;
    public final String placementName;
    public final String baseViewModelIdentifier;
    /**
     * The EventBus web view flow of this placement. While the factory's scope lives it has exactly
     * one subscriber, and cancelling the scope drops it to zero.
     */
    public final MutableSharedFlow eventFlow;
    public final JsEngine jsEngine;
    public final CoroutineScope coroutineScope;
    public final ViewModel viewModel;
    public final ScopedViewModelRunner viewModelRunner;
    public final ViewModelConnector viewModelConnector;
    public final SharedFlow events;

    public DefaultWebViewModel(WebContentView view, String placementName, String baseViewModelIdentifier, MutableSharedFlow eventFlow, JsEngine jsEngine, CoroutineScope coroutineScope, ViewModel viewModel, ScopedViewModelRunner viewModelRunner, ViewModelConnector viewModelConnector, SharedFlow events) {
        this.view = view;
        this.placementName = placementName;
        this.baseViewModelIdentifier = baseViewModelIdentifier;
        this.eventFlow = eventFlow;
        this.jsEngine = jsEngine;
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.viewModelRunner = viewModelRunner;
        this.viewModelConnector = viewModelConnector;
        this.events = events;
    }
}
