/*
 * Exercises DefaultViewFactory against a real engine with the shared script loaded. It covers
 * container creation, binding and caching per identifier, removal with or without destroying, and
 * view models wired to the EventBus flow of their kind and placement. A fresh bus, engine and
 * factory for each test keep caches and flows from leaking across tests.
 */
package com.draratix.android.sdk.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.draratix.android.sdk.Scripts;
import com.draratix.android.sdk.banner.BannerView;
import com.draratix.android.sdk.banner.DefaultBannerViewModel;
import com.draratix.android.sdk.events.EventBus;
import com.draratix.android.sdk.overlay.DefaultOverlayViewModel;
import com.draratix.android.sdk.overlay.OverlayViewModel;
import com.draratix.android.sdk.webview.DefaultWebViewModel;
import com.draratix.android.sdk.webview.WebViewContainer;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultViewFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EventBus eventBus = new EventBus();
    // Unconfined: the flows shared in this scope subscribe at once.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private DefaultViewFactory factory;

    @Before
    public void createFactory() throws Exception {
        // Fails here, before any test body runs, if the shared script does not load.
        factory = new DefaultViewFactory(eventBus, Scripts.engineWithSharedJs(), scope);
    }

    @After
    public void cancelScope() {
        // Cancelling ends every flow shared in the scope, so no subscriber outlives the test.
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void aViewIsMadeBoundAndCachedPerIdentifier() {
        WebViewContainer view = factory.getOrCreateView(context, "p", "vm1");

        assertEquals("p", view.placementName);
        assertEquals("vm1", view.baseViewModelIdentifier);
        // The container's WebView is its first child, added by the constructor.
        assertSame(view.webView, view.getChildAt(0));
        // The cache key is the identifier: the same identifier returns the same container, and
        // another one gives a new container.
        assertSame(view, factory.getOrCreateView(context, "p", "vm1"));
        assertNotSame(view, factory.getOrCreateView(context, "p", "vm2"));
    }

    @Test
    public void removeViewDestroysOnlyWhenAsked() {
        WebViewContainer kept = factory.getOrCreateView(context, "p", "kept");
        WebViewContainer destroyed = factory.getOrCreateView(context, "p", "destroyed");

        // Either way the entry leaves the cache, as the new "kept" container below shows; only
        // true destroys the WebView.
        factory.removeView("kept", false);
        factory.removeView("destroyed", true);

        assertFalse(shadowOf(kept.webView).wasDestroyCalled());
        assertTrue(shadowOf(destroyed.webView).wasDestroyCalled());
        // Destroying also detached the WebView, leaving no children.
        assertEquals(0, destroyed.getChildCount());
        assertNotSame(kept, factory.getOrCreateView(context, "p", "kept"));
    }

    @Test
    public void aWebViewModelIsBoundAndSharesThePlacementsFlowInTheScope() {
        WebViewContainer view = factory.getOrCreateView(context, "p", "vm1");
        DefaultWebViewModel model = (DefaultWebViewModel) factory.createViewModel(view, "p", "vm1");

        assertTrue(model.viewModel.getBindResult().startsWith("webview-"));
        assertSame(eventBus.getWebViewEventFlow("p"), model.eventFlow);
        // There is one subscriber because the scope shares the flow eagerly, and the unconfined
        // dispatcher starts it before this line.
        assertEquals(1, model.eventFlow.getSubscriptionCount().getValue());

        CoroutineScopeKt.cancel(scope, null);
        // Cancelling the scope removes that subscription at once.
        assertEquals(0, model.eventFlow.getSubscriptionCount().getValue());
    }

    @Test
    public void aBannerViewModelIsBoundOnThePlacementsBannerFlow() {
        BannerView banner = new BannerView() { };
        DefaultBannerViewModel model = (DefaultBannerViewModel) factory.createBannerViewModel(banner, "p");

        assertSame(banner, model.view);
        assertTrue(model.viewModel.getBindResult().startsWith("banner-"));
        assertSame(eventBus.getBannerEventFlow("p"), model.eventFlow);
        // The banner flow and the web view flow of one placement are different instances.
        assertNotSame(eventBus.getWebViewEventFlow("p"), model.eventFlow);
    }

    @Test
    public void anOverlayIsCachedPerBaseAdIdUntilRemoved() {
        OverlayViewModel overlay = factory.createOverlayViewModel(null, "p", "ad1");

        assertTrue(((DefaultOverlayViewModel) overlay).viewModel.getBindResult().startsWith("browser-"));
        assertSame(eventBus.getOverlayEventFlow("p"), ((DefaultOverlayViewModel) overlay).eventFlow);
        // A different placement with the same base ad id gets the cached overlay, so the key is
        // the ad id alone.
        assertSame(overlay, factory.createOverlayViewModel(null, "other", "ad1"));

        factory.removeOverlay("ad1");
        // After removal, the same id makes a new overlay.
        assertNotSame(overlay, factory.createOverlayViewModel(null, "p", "ad1"));
    }
}
