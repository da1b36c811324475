/*
 * Checks that ViewModels binds each kind of model into the shared script and that events pass
 * between the model and the script. Every model gets an id from the script, and the script answers
 * each event with a string built from that id, which the tests compare. The @Before method gives
 * each test its own engine, so the bindWebView wrapper one test installs never reaches the others.
 */
package com.draratix.android.sdk.presentation;

import static com.draratix.android.sdk.Scripts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draratix.android.sdk.Scripts;
import com.draratix.android.sdk.core.js.JsEngine;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest {
    private JsEngine engine;

    @Before
    public void loadSharedScript() throws Exception {
        engine = Scripts.engineWithSharedJs();
    }

    @Test
    public void eachKindIsBoundInTheSharedScript() {
        // The bind result is the id the shared script gave the model, and its prefix names the
        // kind that was bound.
        assertTrue(ViewModels.createFullscreenViewModel(engine, "p").getBindResult().startsWith("fullscreen-"));
        assertTrue(ViewModels.createBannerViewModel(engine, "p").getBindResult().startsWith("banner-"));
        assertTrue(ViewModels.createBrowserViewModel(engine, "ad1").getBindResult().startsWith("browser-"));
        assertTrue(ViewModels.createWebViewModel(engine, "p", "ad1", null, 0).getBindResult().startsWith("webview-"));
    }

    @Test
    public void eventsReachTheModelWithoutNullValues() throws Exception {
        ViewModel model = ViewModels.createFullscreenViewModel(engine, "p");
        String id = model.getBindResult();
        Map<String, Object> data = new HashMap<>();
        data.put("a", 1);
        // The null value is there to be dropped: the expected JSON below holds only "a".
        data.put("b", null);

        // The script's answer is the id, "base_ad", the event name and the data as a JSON array.
        assertEquals(id + " base_ad shown [{\"a\":1}]", model.publishEvent("shown", data));
        assertEquals(id + " base_ad closed [{\"a\":1}]", await(c -> model.publishEventAwaiting("closed", data, c)));
        // With mask 2 the data argument takes its default, so the event arrives with an empty
        // list.
        assertEquals(id + " base_ad closed []", await(c -> ViewModel.ViewModelDefaults.publishEventAwaitingDefaults(model, "closed", data, c, 2, null)));
    }

    @Test
    public void aDestroyedModelIsForgotten() throws Exception {
        ViewModel model = ViewModels.createBrowserViewModel(engine, "ad1");
        await(model::destroy);
        // Once destroy has finished, the script no longer knows this id, so publishing gives null.
        assertNull(model.publishEvent("shown", null));
    }

    @Test
    public void maskBitFourBindsAWebViewWithAnEmptyIdentifier() {
        // The wrapper records each id and then calls the saved original, so the model is still
        // bound.
        engine.evaluate("var boundIds = []; var bindWebView = HYPRPresentationController.bindWebView;"
                + " HYPRPresentationController.bindWebView = function (p, id, o) { boundIds.push(id); return bindWebView(p, id, o); };");
        // A null ad id with mask bit 4 set is bound as an empty string.
        ViewModels.createWebViewModel(engine, "p", null, null, 4);
        assertEquals("[\"\"]", engine.evaluate("JSON.stringify(boundIds)"));
    }
}
