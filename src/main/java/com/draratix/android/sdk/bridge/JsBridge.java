/*
 * Keeps the JsEngine given to it; JsEngineTest checks that BridgeFactory.createBridge yields a
 * bridge holding that same engine.
 */
package com.draratix.android.sdk.bridge;

import com.draratix.android.sdk.core.js.JsEngine;

/**
 * A bridge to the scripts of a [JsEngine].
 */
public final class JsBridge {
    /**
     * The engine this bridge reaches.
     */
    public final JsEngine jsEngine;

    public JsBridge(JsEngine jsEngine) {
        this.jsEngine = jsEngine;
    }
}
