/*
 * Stand-in for Quack's JavaScript object, which no registry here serves: the members this library
 * calls, done with Mozilla Rhino. See QuackContext.
 */
package com.koushikdutta.quack;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

/**
 * A JavaScript object of a {@link QuackContext}.
 */
public final class JavaScriptObject {
    private final QuackContext context;
    private final ScriptableObject object;

    JavaScriptObject(QuackContext context, ScriptableObject object) {
        this.context = context;
        this.object = object;
    }

    /**
     * Sets a property; a Java object set here lets scripts call its public methods.
     */
    public void set(String name, Object value) {
        context.call(cx -> {
            ScriptableObject.putProperty(object, name, Context.javaToJS(value, object));
            return null;
        });
    }
}
