package com.draratix.android.sdk.presentation;

import com.draratix.android.sdk.core.js.JsEngine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A class intended to produce an instance of [ViewModel].
 *
 */
public final class ViewModels {

    /**
     * Obtains an instance of [ViewModel] for use to power the fullscreen.
     *
     * @param jsEngine the engine used to bind and power the view model.
     * @param placementName the name of the [Placement] to present.
     * @return a new [ViewModel] powering the web-powered ad user interface.
     */
    public static ViewModel createFullscreenViewModel(JsEngine jsEngine, String placementName) {
        Intrinsics.checkNotNullParameter(jsEngine, "jsEngine");
        Intrinsics.checkNotNullParameter(placementName, "placementName");
        // Fullscreen and banner models share BASE_AD_MODEL and the same destroy script; only the
        // bind function differs.
        return new ViewModelBridge(jsEngine, ViewModelType.BASE_AD_MODEL, buildViewModelCall("HYPRPresentationController.bindFullscreenViewModel", placementName), "HYPRPresentationController.destroyBaseViewModel");
    }

    /**
     * Obtains an instance of [ViewModel] for use to power the banner.
     *
     * @param jsEngine the engine used to bind and power the view model.
     * @param placementName the name of the [Placement] to present.
     * @return a new [ViewModel] powering the banner web-powered ad user interface.
     */
    public static ViewModel createBannerViewModel(JsEngine jsEngine, String placementName) {
        Intrinsics.checkNotNullParameter(jsEngine, "jsEngine");
        Intrinsics.checkNotNullParameter(placementName, "placementName");
        return new ViewModelBridge(jsEngine, ViewModelType.BASE_AD_MODEL, buildViewModelCall("HYPRPresentationController.bindBannerViewModel", placementName), "HYPRPresentationController.destroyBaseViewModel");
    }

    /**
     * Obtains an instance of [ViewModel] for use to power the browser.
     *
     * @param jsEngine the engine used to bind and power the view model.
     * @param baseAdId the unique identifier for the ad presentation.
     * @return a new [ViewModel] powering the browser.
     */
    public static ViewModel createBrowserViewModel(JsEngine jsEngine, String baseAdId) {
        Intrinsics.checkNotNullParameter(jsEngine, "jsEngine");
        Intrinsics.checkNotNullParameter(baseAdId, "baseAdId");
        // For baseAdId "ad1", this gives HYPRPresentationController.bindBrowserViewModel('ad1');
        // the model is still destroyed with destroyBaseViewModel.
        String bindScript = "HYPRPresentationController.bindBrowserViewModel('" + baseAdId + "');";
        return new ViewModelBridge(jsEngine, ViewModelType.BROWSER_VIEW_MODEL, bindScript, "HYPRPresentationController.destroyBaseViewModel");
    }

    /**
     * For example, ("f", "p") gives f('p');
     */
    public static String buildViewModelCall(String viewModel, String placementName) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(placementName, "placementName");
        StringBuilder sb = new StringBuilder();
        sb.append(viewModel);
        sb.append("('");
        sb.append(placementName);
        sb.append("');");
        return sb.toString();
    }

    /**
     * Obtains an instance of [ViewModel] bound to a web view. When bit 4 of [defaultsMask] is set,
     * the base ad identifier is replaced by an empty string.
     */
    public static ViewModel createWebViewModel(JsEngine jsEngine, String placementName, String baseAdIdentifier, String ignored, int defaultsMask) {
        // The mask is applied before the null checks, so with bit value 4 set a null
        // baseAdIdentifier is accepted.
        if ((defaultsMask & 4) != 0) {
            baseAdIdentifier = "";
        }
        Intrinsics.checkNotNullParameter(jsEngine, "jsEngine");
        Intrinsics.checkNotNullParameter(placementName, "placementName");
        Intrinsics.checkNotNullParameter(baseAdIdentifier, "baseAdIdentifier");
        // The optional argument is always null here. Placement "p" and identifier "x" give
        // HYPRPresentationController.bindWebView('p', 'x', undefined);
        return new ViewModelBridge(jsEngine, ViewModelType.WEBVIEW_MODEL, buildBindWebViewScript(placementName, baseAdIdentifier, null), "HYPRPresentationController.destroyWebView");
    }

    public static String buildBindWebViewScript(String placementName, String baseAdIdentifier, String optionalArgument) {
        Intrinsics.checkNotNullParameter(placementName, "placementName");
        Intrinsics.checkNotNullParameter(baseAdIdentifier, "baseAdIdentifier");
        StringBuilder sb = new StringBuilder();
        sb.append("HYPRPresentationController.bindWebView('");
        sb.append(placementName);
        sb.append("', '");
        sb.append(baseAdIdentifier);
        sb.append("', ");
        String quotedArgument = "undefined";
        // A null, empty or whitespace-only argument becomes the bare word undefined rather than a
        // quoted string.
        if (optionalArgument != null && !StringsKt.isBlank(optionalArgument)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("'");
            sb2.append(optionalArgument);
            sb2.append("'");
            quotedArgument = sb2.toString();
        }
        sb.append(quotedArgument);
        sb.append(");");
        return sb.toString();
    }
}
