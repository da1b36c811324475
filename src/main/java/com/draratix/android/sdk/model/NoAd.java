/*
 * Holds the no-ad text with its colour and size, stored as given; UiComponents fills in defaults
 * when the JSON lacks them.
 */
package com.draratix.android.sdk.model;

/**
 * The text shown when there is no ad.
 */
public final class NoAd {
    public final String title;
    public final String titleColor;
    public final int titleSize;

    public NoAd(String title, String titleColor, int titleSize) {
        this.title = title;
        this.titleColor = titleColor;
        this.titleSize = titleSize;
    }
}
