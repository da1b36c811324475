/*
 * Holds what a bound banner needs: its view, placement, engine, scope, script-side ViewModel and
 * connector, and its events. The constructor only stores each argument and checks none, so a null
 * stays as given. DefaultViewFactoryTest shows a ViewModel bound with a result starting "banner-".
 */
package com.draratix.android.sdk.banner;

import com.draratix.android.sdk.core.js.JsEngine;
import com.draratix.android.sdk.model.ViewModelConnector;
import com.draratix.android.sdk.presentation.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * The [BannerViewModel] of a [BannerView], bound in the shared script.
 */
public final class DefaultBannerViewModel implements BannerViewModel {
    public final BannerView view;
    public final String placementName;
    /**
     * The factory passes the EventBus banner flow of this placement. It is the very instance the
     * bus keeps, not the web view flow of the same name.
     */
    public final MutableSharedFlow eventFlow;
    public final JsEngine jsEngine;
    public final CoroutineScope coroutineScope;
    public final ViewModel viewModel;
    public final ViewModelConnector viewModelConnector;
    public final SharedFlow events;

    public DefaultBannerViewModel(BannerView view, String placementName, MutableSharedFlow eventFlow, JsEngine jsEngine, CoroutineScope coroutineScope, ViewModel viewModel, ViewModelConnector viewModelConnector, SharedFlow events) {
        this.view = view;
        this.placementName = placementName;
        this.eventFlow = eventFlow;
        this.jsEngine = jsEngine;
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.viewModelConnector = viewModelConnector;
        this.events = events;
    }
}
