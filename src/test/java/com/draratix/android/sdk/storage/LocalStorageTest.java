/*
 * Checks that LocalStorage and the scripts of the engine it is built with read and write one
 * store, the app's "draratix_prefs_internal" preferences. A Java write is visible to scripts as
 * draraTixLocalStorage, and a script write is visible to Java. Only one key has a default value.
 */
package com.draratix.android.sdk.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.draratix.android.sdk.core.js.JsEngine;
import com.draratix.android.sdk.core.js.JsEngineFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final JsEngine engine = JsEngineFactory.create();
    /**
     * Building the storage with the engine is what lets the engine's scripts use
     * draraTixLocalStorage.
     */
    private final LocalStorage storage = new LocalStorage(context, engine);

    @Test
    public void javaAndScriptsShareTheAppsPreferences() {
        storage.setItem("from_java", "j");
        assertEquals("j", engine.evaluate("draraTixLocalStorage.getItem('from_java')"));

        engine.evaluate("draraTixLocalStorage.setItem('from_script', 's')");
        assertEquals("s", storage.getItem("from_script"));
        // Reading the preferences file directly shows that the script's write reached the shared
        // preferences and was not only kept in memory.
        assertEquals("s", context.getSharedPreferences("draratix_prefs_internal", Context.MODE_PRIVATE).getString("from_script", null));
    }

    @Test
    public void onlyTheOptOutKeyHasADefault() {
        // The unset opt-out key reads as the string "false", while any other unset key reads as
        // null.
        assertEquals("false", storage.getItem("ad_id_opted_out"));
        assertNull(storage.getItem("unset"));

        // A stored value replaces the default.
        storage.setItem("ad_id_opted_out", "true");
        assertEquals("true", storage.getItem("ad_id_opted_out"));
    }
}
