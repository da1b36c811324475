/*
 * Checks the engine's contract: synchronous and suspend evaluation sharing one script context,
 * Java objects exposed as globals, bridges, and error delivery to listeners, including failed
 * shared-script loads and listener removal.
 */
package com.draratix.android.sdk.core.js;

import static com.draratix.android.sdk.Scripts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.draratix.android.sdk.bridge.BridgeFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsEngineTest {
    /**
     * JUnit makes a fresh instance for each test, so each test gets its own engine, which is
     * closed afterwards.
     */
    private final JsEngine engine = JsEngineFactory.create();
    private final List<String> errors = new ArrayList<>();
    /**
     * One method reference is stored once, so removeListener later receives the same object that
     * addListener got. A second errors::add may be a different object.
     */
    private final ErrorListener listener = errors::add;

    @After
    public void close() throws Exception {
        engine.close();
    }

    /** Called by scripts through addGlobalObject. */
    public static final class Greeter {
        public String greet(String name) {
            return "hello " + name;
        }
    }

    @Test
    public void evaluateReturnsTheScriptsValue() {
        assertTrue(engine.isReady());
        assertEquals("ab", engine.evaluate("'a' + 'b'"));
        // The numeric type returned is not fixed here, so only intValue is compared: 1 + 2 gives
        // 3.
        assertEquals(3, ((Number) engine.evaluate("1 + 2")).intValue());
        assertEquals(true, engine.evaluate("1 < 2"));
        // Script undefined comes back to Java as null.
        assertNull(engine.evaluate("undefined"));
    }

    @Test
    public void suspendCallsRunScriptsInTheSameContext() throws Exception {
        assertEquals(true, await(c -> engine.loadSharedJs("var counter = 1;", c)));
        assertEquals(Unit.INSTANCE, await(c -> engine.evaluateSuspend("counter += 1;", c)));
        // Reading 2 shows that the three calls share one context: the counter is loaded as 1, then
        // incremented once.
        assertEquals(2, ((Number) await(c -> engine.evaluateForResponse("counter", c))).intValue());
    }

    @Test
    public void scriptsCallAGlobalJavaObject() {
        engine.addGlobalObject(new Greeter(), "greeter");
        // A Java String comes back to the script as a script string.
        assertEquals("hello js string", engine.evaluate("var s = greeter.greet('js'); s + ' ' + typeof s"));
    }

    @Test
    public void aBridgeReachesItsEngine() {
        assertSame(engine, BridgeFactory.createBridge(engine).jsEngine);
    }

    @Test
    public void aThrowingScriptReachesEveryListener() throws Exception {
        List<String> others = new ArrayList<>();
        engine.addListener(listener);
        engine.addListener(others::add);

        // A throw makes evaluate and evaluateForResponse return null, while evaluateSuspend still
        // completes with Unit. Each failure is reported once.
        assertNull(engine.evaluate("throw new Error('boom')"));
        assertNull(await(c -> engine.evaluateForResponse("missing()", c)));
        assertEquals(Unit.INSTANCE, await(c -> engine.evaluateSuspend("throw new Error('quiet')", c)));

        assertEquals(3, errors.size());
        assertTrue(errors.get(0), errors.get(0).contains("boom"));
        assertTrue(errors.get(1), errors.get(1).contains("missing"));
        assertTrue(errors.get(2), errors.get(2).contains("quiet"));
        // Both listeners got the same messages in the same order.
        assertEquals(errors, others);
    }

    @Test
    public void aSharedScriptThatThrowsIsNotLoaded() throws Exception {
        engine.addListener(listener);
        // A syntax error makes loadSharedJs report false and reaches the listener once.
        assertEquals(false, await(c -> engine.loadSharedJs("var x = ; ", c)));
        assertEquals(1, errors.size());
    }

    @Test
    public void aRemovedListenerHearsNothing() {
        engine.addListener(listener);
        engine.removeListener(listener);
        engine.evaluate("throw new Error('unheard')");
        assertTrue(errors.isEmpty());
    }
}
