package com.draratix.android.sdk.presentation;

/**
 * An enumeration that specifies which type of view was instantiated.
 *
 */
public enum ViewModelType {
    /**
     * typeName is inserted unquoted into publishEvent scripts, so it must be a valid script
     * expression.
     */
    WEBVIEW_MODEL("VIEW_MODEL_TYPE.WEBVIEW"),
    BASE_AD_MODEL("VIEW_MODEL_TYPE.BASE_AD"),
    BROWSER_VIEW_MODEL("VIEW_MODEL_TYPE.BROWSER");

    public final String typeName;

    private ViewModelType(String typeName) {
        this.typeName = typeName;
    }
}
