/*
 * Creates a QuickJsEngine whose suspending work runs on Dispatchers.Default.
 */
package com.draratix.android.sdk.core.js;

import kotlinx.coroutines.Dispatchers;

public final class JsEngineFactory {

    public static final JsEngine create(){
        return new QuickJsEngine(Dispatchers.getDefault());
    }
}
