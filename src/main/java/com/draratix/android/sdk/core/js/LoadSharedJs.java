/*
 * Evaluates a shared script in the engine's QuackContext and reports success as a Boolean to the
 * coroutine that called QuickJsEngine.loadSharedJs. The body runs on the engine's dispatcher via
 * withContext and never suspends. It yields false when the context was not created or the script
 * threw an Exception, and true only when evaluate returned normally. On a throw, each
 * ErrorListener receives the message or, if that is null, the stack trace text.
 */
package com.draratix.android.sdk.core.js;

import com.draratix.android.sdk.utility.DraraTixLog;
import com.koushikdutta.quack.QuackContext;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads the shared script into the engine's context and tells whether it was loaded.
 */
final class LoadSharedJs extends SuspendLambda implements Function2<Object, Object, Object> {
    private final QuickJsEngine engine;
    private final String script;

    LoadSharedJs(String script, QuickJsEngine engine, Continuation<? super LoadSharedJs> continuation) {
        super(2, (Continuation) continuation);
        this.script = script;
        this.engine = engine;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation) new LoadSharedJs(this.script, this.engine, (Continuation) completion);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Continuation continuation = (Continuation) o1;
        return new LoadSharedJs(script, engine, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        QuackContext context = this.engine.context;
        // Starts false so a caught exception leaves the result at false without another
        // assignment.
        boolean loaded = false;
        if (context == null) {
            DraraTixLog.e("There was an error creating the JS Interpreter");
            // Returns early here, so the code below always sees a non-null context.
            return false;
        }
        if (context != null) {
            try {
                context.evaluate(this.script);
                loaded = true;
            } catch (Exception e) {
                DraraTixLog.e("Error loading shared code");
                for (ErrorListener listener : engine.listeners) {
                    String error = e.getLocalizedMessage();
                    if (error == null) {
                        error = Arrays.toString(e.getStackTrace());
                    }

                    listener.onError(error);
                }
            }
        } else {
            loaded = true;
        }
        return loaded;
    }
}
