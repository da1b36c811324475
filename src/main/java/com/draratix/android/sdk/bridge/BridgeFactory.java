/*
 * Builds a new JsBridge around the given JsEngine on each call.
 */
package com.draratix.android.sdk.bridge;

import com.draratix.android.sdk.core.js.JsEngine;

public final class BridgeFactory {

    public static final JsBridge createBridge(JsEngine jsEngine){
        return new JsBridge(jsEngine);
    }
}
