package com.draratix.android.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.draratix.android.sdk.annotation.RetainMethodSignature;
import com.draratix.android.sdk.core.js.JsEngine;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Implementation of localStorage functionality
 */
public final class LocalStorage {

    /**
     * Lazily initialize [SharedPreferences] via [appContext]
     */
    public final Lazy<Object> preferences;

    /**
     * Construct [LocalStorage] component.
     * @param appContext the application [Context], used to obtain localStorage.
     * @param jsEngine the JavaScript engine used for injecting the LocalStorage object.
     */
    public LocalStorage(final Context appContext, final JsEngine jsEngine) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(jsEngine, "jsEngine");

        // Kotlin's default lazy runs PreferencesProvider at most once, on the first getPreferences
        // call, so constructing this object opens no preferences file.
        preferences = LazyKt.lazy(new PreferencesProvider(appContext));
        // Exposes this object to scripts in the engine under the name "draraTixLocalStorage";
        // getItem and setItem are the calls they make.
        jsEngine.addGlobalObject(this, "draraTixLocalStorage");
    }

    /**
     * Opens the internal [SharedPreferences] file when the preferences are first accessed.
     */
    public static final class PreferencesProvider extends Lambda<Object> implements Function0<Object> {

        public final Context appContext;

        public PreferencesProvider(Context context) {
            super(0);
            appContext = context;
        }

        @Override
        public Object invoke() {
            // MODE_PRIVATE keeps the file readable and writable only by this app.
            return appContext.getSharedPreferences("draratix_prefs_internal", Context.MODE_PRIVATE);
        }
    }

    public final SharedPreferences getPreferences() {
        Object value = preferences.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-preferences>(...)");
        return (SharedPreferences) value;
    }

    /**
     * Get the value of a key from SharedPreferences
     * @param key the key
     * @return the value associated with the key
     */
    @RetainMethodSignature
    public String getItem(final String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        String defaultValue = null;

        // "ad_id_opted_out" is the only key with a default: if it was never set, it reads as
        // "false". Every other unset key returns null.
        if (Intrinsics.areEqual(key, "ad_id_opted_out")) {
            defaultValue = "false";
        }

        return getPreferences().getString(key, defaultValue);
    }

    /**
     * Set the value of a key in SharedPreferences
     * @param key the key
     * @param value the value to be set
     */
    @RetainMethodSignature
    public void setItem(final String key, final String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        // apply() writes to disk in the background. The new value is visible to the next getItem
        // right away, but a write failure is never reported to the caller.
        getPreferences()
            .edit()
            .putString(key, value)
            .apply();
    }
}
