/*
 * Hosts one QuackContext and serves JavaScript evaluation to the SDK, either directly on the
 * caller's thread or inside coroutines. The constructor tries to create the context and leaves it
 * null on an Error. In that case isReady reports false, and every evaluation and binding call
 * becomes a no-op or returns null, false or Unit. Suspending calls hand a lambda object to
 * withContext on the stored dispatcher. Those lambdas read the public context and listeners fields
 * of this instance.
 */
package com.draratix.android.sdk.core.js;

import com.draratix.android.sdk.delegate.JsEngineDelegate;
import com.draratix.android.sdk.utility.DraraTixLog;
import com.koushikdutta.quack.JavaScriptObject;
import com.koushikdutta.quack.QuackContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class QuickJsEngine implements JsEngine {
    public QuackContext context;
    public final CoroutineDispatcher dispatcher;
    public JsEngineDelegate delegate;
    public final List<ErrorListener> listeners;

    public QuickJsEngine(CoroutineDispatcher defaultDispatcher) {
        this.dispatcher = defaultDispatcher;
        QuackContext qctx = null;
        try {
            // Only an Error thrown here is caught; the engine is then built with a null context
            // rather than failing construction.
            qctx = QuackContext.create();
        } catch (Error error) {
            DraraTixLog.e("Error creating context: " + error);
        }

        context = qctx;
        listeners = new ArrayList<>();
    }

    @Override
    public boolean isReady() {
        return context != null;
    }

    public void setDelegate(JsEngineDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object loadSharedJs(String script, Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(this.dispatcher, new LoadSharedJs(script, this, null), continuation);
    }

    @Override
    public Object evaluateForResponse(String script, Continuation<Object> continuation) {
        return BuildersKt.withContext(this.dispatcher, new EvaluateForResponse(script, this, null), continuation);
    }

    @Override
    public Object evaluateSuspend(String script, Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(this.dispatcher, new EvaluateScript(script, this, null), continuation);

        // Passes the suspension marker through so the caller's continuation resumes later; a
        // direct result is replaced by Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void addGlobalObject(Object obj, String name) {
        JavaScriptObject globalObj = null;
        // Without a context or a global object, the binding is dropped silently.
        if (context != null) {
            globalObj = context.getGlobalObject();
        }

        if (globalObj != null) {
            globalObj.set(name, obj);
        }
    }

    @Override
    public Object evaluate(String script) {
        DraraTixLog.d("Evaluating script " + script);
        try {
            if (context != null) {
                return context.evaluate(script);
            }
        } catch (Exception e) {
            DraraTixLog.e("Evaluate " + script + " failed with exception " + e, e);
            for (ErrorListener listener : listeners) {
                // Listeners receive the message text, or the stack trace joined by Arrays.toString
                // when the message is null.
                String error = e.getLocalizedMessage();
                if (error == null) {
                    error = Arrays.toString(e.getStackTrace());
                }

                listener.onError(error);
            }
        }

        return null;
    }

    @Override
    public void addListener(ErrorListener listener) {
        // Duplicates are allowed; removeListener removes one occurrence per call.
        listeners.add(listener);
    }

    @Override
    public void removeListener(ErrorListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void close() {
        if (context != null) {
            context.close();
        }
    }

}
