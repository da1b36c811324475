/*
 * Runs one script on the engine's QuackContext as a coroutine body and hands back whatever the
 * script evaluates to. QuickJsEngine.evaluateForResponse passes an instance to withContext, so
 * invokeSuspend runs on the engine's dispatcher and its return value becomes the suspended call's
 * result. A missing context or a failed evaluation yields null; a failure is also logged and
 * reported to each registered ErrorListener.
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

public final class EvaluateForResponse extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuickJsEngine engine;
    public final String script;

    public EvaluateForResponse(String script, QuickJsEngine engine, Continuation<? super EvaluateForResponse> continuation) {
        super(2, (Continuation) continuation);
        this.script = script;
        this.engine = engine;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation) new EvaluateForResponse(this.script, this.engine, (Continuation) completion);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Continuation continuation = (Continuation) o1;
        // Builds a fresh instance bound to the caller's continuation and runs its body at once
        // with a unit input, since the body never suspends.
        return new EvaluateForResponse(script, engine, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        DraraTixLog.d("Evaluating " + this.script);

        try {
            QuackContext context = this.engine.context;
            if (context != null) {
                return context.evaluate(this.script);
            }
        } catch (Exception e) {
            DraraTixLog.e("Evaluate " + this.script + " failed with exception " + e, e);
            for (ErrorListener listener : engine.listeners) {
                String error = e.getLocalizedMessage();
                // When the exception has no message, listeners get its stack trace printed as a
                // bracketed list instead.
                if (error == null) {
                    error = Arrays.toString(e.getStackTrace());
                }

                listener.onError(error);
            }
        }

        return null;
    }
}
