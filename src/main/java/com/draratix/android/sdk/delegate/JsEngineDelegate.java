package com.draratix.android.sdk.delegate;

/**
 * The delegate that a [QuickJsEngine] may be given.
 */
public interface JsEngineDelegate {
}
