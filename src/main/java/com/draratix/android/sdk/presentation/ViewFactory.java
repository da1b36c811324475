package com.draratix.android.sdk.presentation;

import android.content.Context;

import com.draratix.android.sdk.banner.BannerView;
import com.draratix.android.sdk.banner.BannerViewModel;
import com.draratix.android.sdk.overlay.OverlayData;
import com.draratix.android.sdk.overlay.OverlayViewModel;
import com.draratix.android.sdk.webview.WebContentView;
import com.draratix.android.sdk.webview.WebViewContainer;
import com.draratix.android.sdk.webview.WebViewModel;

/**
 * Abstraction of the creation and retrieval of [View] instances and the coinciding [ViewModel]
 * instances.
 *
 */
public interface ViewFactory {

    /**
     * Obtains an instance of [ViewModel] for use to power the banner and communicate events to the
     * [View].
     *
     * @param viewReceiver the [View] receiving view-specific granular changes.
     * @param placementName the name of the [Placement] to present.
     * @return a new [ViewModel] powering the banner web-powered ad user interface.
     */
    BannerViewModel createBannerViewModel(BannerView viewReceiver, String placementName);

    /**
     * Obtains an instance of [OverlayViewModel] for use to power the overlay
     * and communicate events to the [View].
     *
     * @param overlayData the data of the overlay
     * @param placementName the name of the [Placement] to present.
     * @param baseAdId the unique identifier for the ad fullscreen presentation.
     * @return a new [OverlayViewModel] powering the overlay user interface.
     */
    OverlayViewModel createOverlayViewModel(OverlayData overlayData, String placementName, String baseAdId);

    /**
     * Obtains an instance of [WebViewModel] for use in web-powered ad user interfaces.
     *
     * @param view the [View] receiving view-specific granular changes.
     * @param placementName the name of the [Placement] to present.
     * @param baseViewModelIdentifier the unique identifier for the ad fullscreen presentation.
     * @return the new [WebViewModel] for use in web-powered ad user interfaces.
     */
    WebViewModel createViewModel(WebContentView view, String placementName, String baseViewModelIdentifier);

    /**
     * Obtains or generates a new instance of the [WebViewContainer].
     *
     * @param context the Android [Context] in which the web view will reside.
     * @param placementName the name of the [Placement] to present.
     * @param viewModelIdentifier the identifier of the ViewModel
     */
    WebViewContainer getOrCreateView(Context context, String placementName, String viewModelIdentifier);

    /**
     * Removes the in-memory reference to the [OverlayViewModel] associated with the
     * specified identifier.
     *  @param viewModelIdentifier the identifier associated with the [ViewModel] to remove.
     */
    void removeOverlay(String viewModelIdentifier);

    /**
     * Removes the in-memory reference to the [View] associated with the specified
     * identifier.
     *
     * @param viewModelIdentifier the identifier associated with the [View] and [ViewModel] to
     * remove.
     * @param destroyView whether the view should also be destroyed
     */
    void removeView(String viewModelIdentifier, boolean destroyView);
}
