/*
 * Walks one host flow end to end: make an engine, listen for script errors, share local storage
 * with scripts, and load the shared script. It then binds web, banner, overlay and fullscreen view
 * models, parses UI components, and releases the scope and engine. It prints its results rather
 * than asserting them.
 */
package com.draratix.android.sdk.example;

import android.content.Context;

import com.draratix.android.sdk.banner.BannerView;
import com.draratix.android.sdk.banner.DefaultBannerViewModel;
import com.draratix.android.sdk.core.js.JsEngine;
import com.draratix.android.sdk.core.js.JsEngineFactory;
import com.draratix.android.sdk.events.EventBus;
import com.draratix.android.sdk.model.UiComponents;
import com.draratix.android.sdk.overlay.DefaultOverlayViewModel;
import com.draratix.android.sdk.presentation.DefaultViewFactory;
import com.draratix.android.sdk.presentation.ViewModel;
import com.draratix.android.sdk.presentation.ViewModels;
import com.draratix.android.sdk.storage.LocalStorage;
import com.draratix.android.sdk.webview.DefaultWebViewModel;
import com.draratix.android.sdk.webview.WebViewContainer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, in short: what an app does to run the library. Run it with
 * `mvn -B test -Dtest=SdkExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        JsEngine engine = JsEngineFactory.create();
        engine.addListener(error -> System.out.println("script error: " + error));
        System.out.println("engine ready: " + engine.isReady());

        // An item set from Java here is read in the next step by a script, through the
        // draraTixLocalStorage global.
        LocalStorage storage = new LocalStorage(context, engine);
        storage.setItem("greeting", "hello");
        System.out.println("script reads local storage: " + engine.evaluate("draraTixLocalStorage.getItem('greeting')"));

        String sharedJs = new String(Files.readAllBytes(Paths.get("stubs/shared.js")), "UTF-8");
        // loadSharedJs is a suspend method, so runBlocking supplies its Continuation and blocks
        // until it returns the load result.
        Object loaded = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> engine.loadSharedJs(sharedJs, continuation));
        System.out.println("shared script loaded: " + loaded);

        // A scope on the default dispatcher owns the shared event flows of every view model made
        // below, so it must be cancelled at the end.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        DefaultViewFactory factory = new DefaultViewFactory(new EventBus(), engine, scope);
        // Makes, binds and caches the container under "view-1", so its placement and identifier
        // fields are set by the time they are printed.
        WebViewContainer view = factory.getOrCreateView(context, "home", "view-1");
        System.out.println("view bound to: " + view.placementName + " / " + view.baseViewModelIdentifier);
        DefaultWebViewModel webViewModel = (DefaultWebViewModel) factory.createViewModel(view, "home", "view-1");
        System.out.println("web view model bound as: " + webViewModel.viewModel.getBindResult());
        // BannerView declares no methods, so an empty anonymous class is enough.
        DefaultBannerViewModel banner = (DefaultBannerViewModel) factory.createBannerViewModel(new BannerView() { }, "home");
        System.out.println("banner view model bound as: " + banner.viewModel.getBindResult());
        // Overlay data may be null; the overlay is cached under "ad-1".
        DefaultOverlayViewModel overlay = (DefaultOverlayViewModel) factory.createOverlayViewModel(null, "home", "ad-1");
        System.out.println("overlay view model bound as: " + overlay.viewModel.getBindResult());

        ViewModel fullscreen = ViewModels.createFullscreenViewModel(engine, "home");
        System.out.println("fullscreen bound as: " + fullscreen.getBindResult());
        // An event carries a name and a map of values.
        System.out.println("event answered: " + fullscreen.publishEvent("shown", Collections.singletonMap("at", 1)));

        // Fields the JSON omits, such as the no-ad colour and size, take their defaults.
        UiComponents components = UiComponents.parser.parse("{\"no_ad\": {\"title\": \"No ad for now\"}, \"user_info_form\": {\"title\": \"About you\", \"footer\": {\"title\": \"Thanks\"}}}");
        System.out.println("ui components: " + components.noAd.title + " / " + components.userInfoForm.title + " / " + components.userInfoForm.footer.title);

        // The scope is cancelled before the engine closes, so the shared flows stop collecting
        // while the engine still exists.
        CoroutineScopeKt.cancel(scope, null);
        engine.close();
    }
}
