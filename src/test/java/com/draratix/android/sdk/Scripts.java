/*
 * Builds engines with the shared script loaded from a path relative to the working directory. It
 * also runs an engine's suspend methods on a blocking coroutine.
 */
package com.draratix.android.sdk;

import com.draratix.android.sdk.core.js.JsEngine;
import com.draratix.android.sdk.core.js.JsEngineFactory;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Test helpers: an engine with the shared script stand-in loaded, and a blocking wait for the
 * engine's suspend calls.
 */
public final class Scripts {

    public static JsEngine engineWithSharedJs() throws Exception {
        JsEngine engine = JsEngineFactory.create();
        String sharedJs = new String(Files.readAllBytes(Paths.get("stubs/shared.js")), "UTF-8");
        // Anything but Boolean.TRUE, null included, fails the load with an AssertionError instead
        // of returning a half-ready engine.
        if (!Boolean.TRUE.equals(await(c -> engine.loadSharedJs(sharedJs, c)))) {
            throw new AssertionError("stubs/shared.js did not load");
        }
        return engine;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object await(Function<Continuation, Object> call) throws InterruptedException {
        // runBlocking blocks this thread. The lambda passes its Continuation to the suspend method
        // as the trailing argument and returns that call's result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.apply((Continuation) continuation));
    }
}
