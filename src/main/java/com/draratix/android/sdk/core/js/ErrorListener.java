package com.draratix.android.sdk.core.js;

/**
 * Hears the errors of the scripts that a [JsEngine] runs.
 */
public interface ErrorListener {
    /**
     * @param error the script error's message, or its stack trace as text when it has none
     */
    void onError(String error);
}
