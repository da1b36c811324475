package com.draratix.android.sdk.model;

import java.util.List;

/**
 * Holds a url and the javascript that goes with it.
 */
public final class PageLoadUrl {
    /**
     * The url
     */
    public final String url;
    /**
     * The javascript for the url
     */
    public final List<String> onPageLoadJS;

    /**
     * Constructs a new PageLoadUrl with a url and an array of javascript
     * @param url the url
     * @param onPageLoadJS the javascript for the url
     */
    public PageLoadUrl(final String url, final List<String> onPageLoadJS) {
        // The url and the script list are kept by reference with no null check, and the list is
        // not copied.
        this.url = url;
        this.onPageLoadJS = onPageLoadJS;
    }
}
