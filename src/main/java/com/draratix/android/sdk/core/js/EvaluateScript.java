/*
 * Runs one script on the engine's QuackContext as a coroutine body for
 * QuickJsEngine.evaluateSuspend, discarding the script's result. It differs from
 * EvaluateForResponse in returning Unit in every path and logging just the exception on failure.
 * An Exception from the script is caught, logged and passed as text to each registered
 * ErrorListener, so it does not reach the caller.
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

public final class EvaluateScript extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuickJsEngine engine;
    public final String script;

    public EvaluateScript(String script, QuickJsEngine engine, Continuation<? super EvaluateScript> continuation) {
        super(2, (Continuation) continuation);
        this.script = script;
        this.engine = engine;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation) new EvaluateScript(this.script, this.engine, (Continuation) completion);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Continuation continuation = (Continuation) o1;
        return new EvaluateScript(script, engine, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure before the body runs.
        ResultKt.throwOnFailure(o);
        DraraTixLog.d("Evaluating " + this.script);

        try {
            QuackContext context = this.engine.context;
            if (context != null) {
                // A null context means the engine failed to start; the script is then skipped
                // silently and Unit is still returned.
                context.evaluate(this.script);
            }
        } catch (Exception e) {
            DraraTixLog.e("Exception  " + e);
            for (ErrorListener listener : engine.listeners) {
                String error = e.getLocalizedMessage();
                if (error == null) {
                    error = Arrays.toString(e.getStackTrace());
                }

                listener.onError(error);
            }
        }

        return Unit.INSTANCE;
    }
}
