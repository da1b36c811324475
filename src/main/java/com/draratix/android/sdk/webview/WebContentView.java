/*
 * One binding call plus a static helper that fills in the default of the optional argument and
 * forwards the call.
 */
package com.draratix.android.sdk.webview;

/**
 * A view that shows web content bound to a view model of the shared script.
 */
public interface WebContentView {

    /**
     * Binds this view to a view model.
     *
     * @param placementName the name of the [Placement] to present
     * @param baseViewModelIdentifier the identifier of the view model
     * @param optionalArgument an argument for the binding, may be null
     */
    void bindViewModel(String placementName, String baseViewModelIdentifier, String optionalArgument);

    /**
     * This is the helper used when arguments are left to their Kotlin defaults.
     */
    public final class DefaultImpls {
        /**
         * With mask bit 4 set, optionalArgument is null.
         */
        public static void bindViewModel(WebContentView view, String placementName, String baseViewModelIdentifier, String optionalArgument, int defaultsMask, Object marker) {
            // Bit value 4 is 1 << 2, the third parameter when placementName counts as 0. So mask 4
            // with "x" passes null, and mask 0 passes "x" unchanged.
            if ((defaultsMask & 4) != 0) {
                optionalArgument = null;
            }
            // Other mask bits change nothing, so the first two arguments always go through as
            // given.
            view.bindViewModel(placementName, baseViewModelIdentifier, optionalArgument);
        }
    }
}
