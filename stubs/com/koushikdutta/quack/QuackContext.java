/*
 * Stand-in for the Quack JavaScript context, which no registry here serves. It holds only the
 * members this library calls and hands the work to Mozilla Rhino. Each call enters a Rhino context
 * on the calling thread, so the context may be used from any thread, one call at a time.
 */
package com.koushikdutta.quack;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

/**
 * A JavaScript context: one global scope in which scripts run.
 */
public final class QuackContext {
    private final ScriptableObject scope;

    private QuackContext() {
        this.scope = call(Context::initStandardObjects);
    }

    /**
     * Creates a new context with the standard JavaScript objects in its global scope.
     */
    public static QuackContext create() {
        return new QuackContext();
    }

    /**
     * Runs the script in the global scope.
     *
     * @return the script's value as Java: a String, Number or Boolean, the Java object a script
     * value wraps, or null for undefined and null.
     */
    public Object evaluate(String script) {
        Object result = call(cx -> cx.evaluateString(scope, script, "script", 1, null));
        if (result instanceof Wrapper) {
            result = ((Wrapper) result).unwrap();
        }
        if (result == null || result == Undefined.instance) {
            return null;
        }
        if (result instanceof CharSequence) {
            return result.toString();
        }
        return result;
    }

    /**
     * The global object, on which Java objects can be set for scripts to call.
     */
    public JavaScriptObject getGlobalObject() {
        return new JavaScriptObject(this, scope);
    }

    /**
     * Releases the context; the global scope keeps nothing that needs closing.
     */
    public void close() {
    }

    synchronized <T> T call(ContextAction<T> action) {
        return ContextFactory.getGlobal().call(cx -> {
            // A String returned by a Java method reaches scripts as a JavaScript string.
            cx.getWrapFactory().setJavaPrimitiveWrap(false);
            return action.run(cx);
        });
    }
}
