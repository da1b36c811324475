/*
 * Owns one WebView, wires its client at construction, and records the placement and view model it
 * was bound to; destroy tears the web view down.
 */
package com.draratix.android.sdk.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A [FrameLayout] that holds the [WebView] of a view model.
 */
public final class WebViewContainer extends FrameLayout implements WebContentView {
    public final WebView webView;
    public final WebViewClient webViewClient;

    /**
     * The name of the placement this container is bound to.
     */
    public String placementName;

    /**
     * The identifier of the view model this container is bound to.
     */
    public String baseViewModelIdentifier;

    /**
     * Each argument whose mask bit is set takes its default: 2, no attributes; 4, style 0; 8, a
     * new [WebView] of the context; 16, a new [WebViewClient].
     */
    public WebViewContainer(Context context, AttributeSet attrs, int defStyleAttr, WebView webView, WebViewClient webViewClient, int defaultsMask) {
        // The super call must come first, so the defaults for attrs and style are picked inline;
        // context has no bit and is always used. For example, mask 24 (8 | 16) keeps attrs and
        // style and makes a fresh WebView and WebViewClient.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        this.webView = (defaultsMask & 8) != 0 ? new WebView(context) : webView;
        this.webViewClient = (defaultsMask & 16) != 0 ? new WebViewClient() : webViewClient;
        this.webView.setWebViewClient(this.webViewClient);
        addView(this.webView);
    }

    @Override
    public void bindViewModel(String placementName, String baseViewModelIdentifier, String optionalArgument) {
        this.placementName = placementName;
        this.baseViewModelIdentifier = baseViewModelIdentifier;
    }

    /**
     * Removes the web view and destroys it.
     */
    public void destroy() {
        // Detaching first leaves the container with no children; the factory test checks for a
        // child count of 0 after a removal with destroy.
        removeView(webView);
        webView.destroy();
    }
}
