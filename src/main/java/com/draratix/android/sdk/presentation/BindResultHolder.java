package com.draratix.android.sdk.presentation;

/**
 * A class that holds the bind result of the view model.
 *
 */
public interface BindResultHolder {

    /**
     * Getter for the result of the binding of the targeted view model to the web view.
     */
    String getBindResult();
}
