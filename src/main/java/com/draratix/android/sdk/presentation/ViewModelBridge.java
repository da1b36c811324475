package com.draratix.android.sdk.presentation;

import com.draratix.android.sdk.core.js.JsEngine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements logic to bind a [ViewModel] type on the JavaScript layer. This class uses a passed
 * script to bind the view and destroy it. The [bindResult] should be used by higher level
 * abstractions to access the script's bind result and in turn communicate with the view model.
 *
 */
public final class ViewModelBridge implements ViewModel {
    /**
     * The engine on which [ViewModel] instances execute their commands.
     */
    public final JsEngine jsEngine;

    /**
     * An enum describing which ViewModel is receiving the event sent through the bridge.
     */
    public final ViewModelType viewModelReceiver;

    /**
     * A string representation of the script that is used to destroy the view model.
     */
    public final String destroyScript;

    /**
     * The result of the binding of the targeted view model to the web view.
     */
    public final String bindResult;

    /**
     * Constructor for [ViewModelBridge]
     *
     * @param jsEngine a [JsEngine] instance
     * @param viewModelReceiver a enum describing which ViewModel is receiving the event sent through
     * the bridge
     * @param bindScript the script that binds the view model
     * @param destroyScript the script that destroys the view model
     */
    public ViewModelBridge(JsEngine jsEngine, ViewModelType viewModelReceiver, String bindScript, String destroyScript) {
        Intrinsics.checkNotNullParameter(jsEngine, "jsEngine");
        Intrinsics.checkNotNullParameter(viewModelReceiver, "viewModelReceiver");
        Intrinsics.checkNotNullParameter(bindScript, "bindScript");
        Intrinsics.checkNotNullParameter(destroyScript, "destroyScript");
        this.jsEngine = jsEngine;
        this.viewModelReceiver = viewModelReceiver;
        this.destroyScript = destroyScript;
        // The bind script runs synchronously in the constructor. Its result is the handle placed
        // in every later destroy and publishEvent script, and a non-string result throws
        // ClassCastException here.
        this.bindResult = (String) jsEngine.evaluate(bindScript);
    }

    @Override
    public Object destroy(Continuation<? super Unit> continuation) {
        // With destroyScript "HYPRPresentationController.destroyBaseViewModel" and bindResult
        // "abc", this builds HYPRPresentationController.destroyBaseViewModel('abc');
        StringBuilder sb = new StringBuilder();
        sb.append(this.destroyScript);
        sb.append("('");
        sb.append(this.bindResult);
        sb.append("');");
        String script = sb.toString();
        Object result = this.jsEngine.evaluate(script);
        // Only the suspension marker is passed back. Any other script result is dropped and Unit
        // is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String getBindResult() {
        return this.bindResult;
    }

    @Override
    public Object publishEventAwaiting(String eventName, Map<String, ? extends Object> data, Continuation<Object> continuation) {
        Map filteredMap;
        String arguments;
        // Entries with null values are dropped. For example, {a=1, b=null} is sent as [{"a":1}]. A
        // null map becomes "[]", while an empty map becomes [{}].
        if (data == null) {
            filteredMap = null;
        } else {
            filteredMap = new LinkedHashMap();
            for (Map.Entry entry : data.entrySet()) {
                if (entry.getValue() != null) {
                    filteredMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        if (filteredMap != null) {
            arguments = new JSONArray().put(new JSONObject(filteredMap)).toString();
        } else {
            arguments = "[]";
        }
        Intrinsics.checkNotNullExpressionValue(arguments, "if (filteredMap != null)…} else {\n      \"[]\"\n    }");
        StringBuilder sb = new StringBuilder();
        // The call reads HYPRPresentationController.publishEvent('abc', VIEW_MODEL_TYPE.BASE_AD,
        // 'eventName', [...]); the typeName goes in unquoted, as a script expression.
        sb.append("HYPRPresentationController.publishEvent('");
        sb.append(this.bindResult);
        sb.append("', ");
        sb.append(this.viewModelReceiver.typeName);
        sb.append(", '");
        sb.append(eventName);
        sb.append("', ");
        sb.append(arguments);
        sb.append(");");
        // This suspends until the script's result arrives; publishEvent is the non-awaiting
        // counterpart.
        return this.jsEngine.evaluateForResponse(sb.toString(), continuation);
    }

    @Override
    public Object publishEvent(String eventName, Map<String, ? extends Object> data) {
        // The arguments are built the same way as in publishEventAwaiting; only the synchronous
        // evaluate call differs.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Map filteredMap = null;
        if (data != null) {
            filteredMap = new LinkedHashMap();
            for (Map.Entry entry : data.entrySet()) {
                if (entry.getValue() != null) {
                    filteredMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        String arguments = filteredMap != null ? new JSONArray().put(new JSONObject(filteredMap)).toString() : "[]";
        Intrinsics.checkNotNullExpressionValue(arguments, "if (filteredMap != null)…} else {\n      \"[]\"\n    }");
        StringBuilder sb = new StringBuilder();
        sb.append("HYPRPresentationController.publishEvent('");
        sb.append(this.bindResult);
        sb.append("', ");
        sb.append(this.viewModelReceiver.typeName);
        sb.append(", '");
        sb.append(eventName);
        sb.append("', ");
        sb.append(arguments);
        sb.append(");");
        return this.jsEngine.evaluate(sb.toString());
    }
}
