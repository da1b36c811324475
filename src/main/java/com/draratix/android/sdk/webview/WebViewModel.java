package com.draratix.android.sdk.webview;

/**
 * The view model of a web view.
 */
public interface WebViewModel {
}
