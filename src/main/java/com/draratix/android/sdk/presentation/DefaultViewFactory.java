/*
 * Builds the web view containers and view models that present placements. Containers are cached by
 * view model identifier in getOrCreateView and dropped by removeView. Overlay view models are
 * cached by base ad id in createOverlayViewModel and dropped by removeOverlay. Web and banner view
 * models are created anew on every call. Each view model is wired to a per-placement event flow
 * from the event bus, a JavaScript-bound ViewModel from ViewModels, and the factory's shared
 * coroutine scope.
 */
package com.draratix.android.sdk.presentation;

import android.content.Context;

import com.draratix.android.sdk.banner.BannerView;
import com.draratix.android.sdk.banner.BannerViewModel;
import com.draratix.android.sdk.banner.DefaultBannerViewModel;
import com.draratix.android.sdk.core.js.JsEngine;
import com.draratix.android.sdk.events.EventBus;
import com.draratix.android.sdk.events.EventFlows;
import com.draratix.android.sdk.model.ViewModelConnector;
import com.draratix.android.sdk.overlay.DefaultOverlayViewModel;
import com.draratix.android.sdk.overlay.OverlayData;
import com.draratix.android.sdk.overlay.OverlayViewModel;
import com.draratix.android.sdk.utility.ScopedViewModelRunner;
import com.draratix.android.sdk.webview.DefaultWebViewModel;
import com.draratix.android.sdk.webview.WebContentView;
import com.draratix.android.sdk.webview.WebViewContainer;
import com.draratix.android.sdk.webview.WebViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Abstraction of the creation and retrieval of [View] instances and the coinciding [ViewModel]
 * instances.
 *
 */
public final class DefaultViewFactory implements ViewFactory {

    /**
     * The event bus where [ViewModel] instances publish events.
     */
    public final EventBus eventBus;

    /**
     * The engine on which [ViewModel] instances execute their commands.
     */
    public final JsEngine jsEngine;

    /**
     * The scope in which the [View] flows are collected.
     */
    public final CoroutineScope coroutineScope;

    /**
     * The [LinkedHashMap] of [WebViewContainer]s indexed by the identifiers of the view models.
     */
    public final Map<String, WebViewContainer> viewsByIdentifier;

    /**
     * The [LinkedHashMap] of cached [OverlayViewModel]s indexed by their baseAdId.
     */
    public final Map<String, OverlayViewModel> overlaysByBaseAdId;

    /**
     * Constructor to construct the DefaultViewFactory
     *
     * @param eventBus an [EventBus] instance
     * @param jsEngine a [JsEngine] instance
     * @param coroutineScope [CoroutineScope] for this manager
     */
    public DefaultViewFactory(EventBus eventBus, JsEngine jsEngine, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(jsEngine, "jsEngine");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.eventBus = eventBus;
        this.jsEngine = jsEngine;
        this.coroutineScope = coroutineScope;
        // Both caches start empty and are filled only by getOrCreateView and
        // createOverlayViewModel.
        this.viewsByIdentifier = new LinkedHashMap();
        this.overlaysByBaseAdId = new LinkedHashMap();
    }

    @Override
    public WebViewContainer getOrCreateView(Context context, String placementName, String viewModelIdentifier) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(placementName, "placementName");
        Intrinsics.checkNotNullParameter(viewModelIdentifier, "viewModelIdentifier");
        // A hit returns the cached container and ignores the context and placementName passed now.
        // A second call with the same identifier but another placement gets the container bound to
        // the first placement.
        WebViewContainer container = viewsByIdentifier.get(viewModelIdentifier);
        if (container != null) {
            return container;
        }
        WebViewContainer newContainer = new WebViewContainer(context, null, 0, null, null, 30);
        // The container is bound before it is cached, so every container in the map has already
        // been bound.
        WebContentView.DefaultImpls.bindViewModel(newContainer, placementName, viewModelIdentifier, null, 4, null);
        viewsByIdentifier.put(viewModelIdentifier, newContainer);
        return newContainer;
    }

    @Override
    public WebViewModel createViewModel(WebContentView view, String placementName, String baseViewModelIdentifier) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(placementName, "placementName");
        Intrinsics.checkNotNullParameter(baseViewModelIdentifier, "baseViewModelIdentifier");
        // The placement's event flow is handed to the new view model and also bound to the scope,
        // so events from this view model go to that placement's flow.
        MutableSharedFlow eventFlow = eventBus.getWebViewEventFlow(placementName);
        // Only bit 4 of the mask is checked in createWebViewModel, and 8 & 4 = 0, so
        // baseViewModelIdentifier is kept rather than replaced by an empty string. Building the
        // ViewModelBridge evaluates the bind script at once, so every call creates a new
        // JavaScript binding.
        ViewModel newWebViewModel = ViewModels.createWebViewModel(
                this.jsEngine,
                placementName,
                baseViewModelIdentifier,
                null,
                8);
        // The one newWebViewModel instance is shared by the runner, the connector and the view
        // model, so they all drive the same JavaScript binding.
        return new DefaultWebViewModel(
            view,
            placementName,
            baseViewModelIdentifier,
            eventFlow,
            jsEngine,
            coroutineScope,
            newWebViewModel,
            new ScopedViewModelRunner(newWebViewModel, coroutineScope),
            new ViewModelConnector(newWebViewModel, coroutineScope),
            EventFlows.bindToScope(eventFlow, coroutineScope)
        );
    }

    @Override
    public void removeView(String viewModelIdentifier, boolean destroyView) {
        Intrinsics.checkNotNullParameter(viewModelIdentifier, "viewModelIdentifier");
        // When destroyView is false, only the reference is dropped and the container stays alive
        // for the caller. For an unknown identifier nothing is destroyed, and the removal below
        // does nothing.
        if (destroyView) {
            WebViewContainer container = viewsByIdentifier.get(viewModelIdentifier);
            if (container != null) {
                container.destroy();
            }
        }
        // Removal comes after the lookup so that a container marked for destruction can still be
        // found first.
        viewsByIdentifier.remove(viewModelIdentifier);
    }

    @Override
    public BannerViewModel createBannerViewModel(BannerView viewReceiver, String placementName) {
        // viewReceiver is not null-checked and is passed through as given.
        Intrinsics.checkNotNullParameter(placementName, "placementName");
        MutableSharedFlow eventFlow = eventBus.getBannerEventFlow(placementName);
        // The bind script runs at construction, so each banner view model gets a new JavaScript
        // binding tied to the placement name.
        ViewModel bannerViewModel = ViewModels.createBannerViewModel(jsEngine, placementName);
        return new DefaultBannerViewModel(
            viewReceiver,
            placementName,
            eventFlow,
            jsEngine,
            coroutineScope,
            bannerViewModel,
            new ViewModelConnector(bannerViewModel, coroutineScope),
            EventFlows.bindToScope(eventFlow, coroutineScope)
        );
    }

    @Override
    public OverlayViewModel createOverlayViewModel(OverlayData overlayData, String placementName, String baseAdId) {
        Intrinsics.checkNotNullParameter(placementName, "placementName");
        Intrinsics.checkNotNullParameter(baseAdId, "baseAdId");
        // Overlays are reused per baseAdId. A second call with baseAdId "a" returns the first
        // instance and ignores the new overlayData and placementName.
        OverlayViewModel overlayViewModel = overlaysByBaseAdId.get(baseAdId);
        if (overlayViewModel == null) {
            MutableSharedFlow eventFlow = eventBus.getOverlayEventFlow(placementName);
            // The browser binding is keyed by baseAdId, not by the placement name.
            ViewModel browserViewModel = ViewModels.createBrowserViewModel(jsEngine, baseAdId);
            overlayViewModel = new DefaultOverlayViewModel(
                    overlayData,
                    placementName,
                    eventFlow,
                    baseAdId,
                    jsEngine,
                    coroutineScope,
                    browserViewModel,
                    new ViewModelConnector(browserViewModel, coroutineScope),
                    EventFlows.bindToScope(eventFlow, coroutineScope)
            );
            // The overlay is cached only after it is fully built, so later calls with this
            // baseAdId reuse it until removeOverlay drops it.
            overlaysByBaseAdId.put(baseAdId, overlayViewModel);
        }
        return overlayViewModel;
    }

    @Override
    public void removeOverlay(String viewModelIdentifier) {
        Intrinsics.checkNotNullParameter(viewModelIdentifier, "viewModelIdentifier");
        // The key is looked up as a baseAdId. The overlay view model is only forgotten here and is
        // not destroyed.
        overlaysByBaseAdId.remove(viewModelIdentifier);
    }
}
