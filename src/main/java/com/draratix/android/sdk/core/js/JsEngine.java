/*
 * Contract for a JavaScript engine: global binding, plain and suspending evaluation, shared-script
 * loading, readiness and error listeners, where the suspending methods take Kotlin's extra
 * Continuation parameter.
 */
package com.draratix.android.sdk.core.js;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface JsEngine extends Closeable {
    void addGlobalObject (Object obj, String name);

    Object evaluate(String script);

    Object evaluateForResponse(String script, Continuation<Object> continuation);

    Object loadSharedJs(String script, Continuation<? super Boolean> continuation);

    Object evaluateSuspend(String script, Continuation<? super Unit> continuation);

    boolean isReady();

    void addListener(ErrorListener listener);

    void removeListener(ErrorListener listener);
}
