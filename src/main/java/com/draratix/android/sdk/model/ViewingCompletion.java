package com.draratix.android.sdk.model;

import java.util.List;

/**
 * Holds the completion url, the viewing id, two counts and the page load urls of a viewing.
 */
public final class ViewingCompletion {
    public final String completionUrl;
    public final String viewingId;
    public final int viewCount;
    public final int totalViews;
    public final List<PageLoadUrl> urls;

    /**
     * @param completionUrl the completion url
     * @param viewingId the id of the viewing
     * @param viewCount the view count
     * @param totalViews the total views
     * @param urls urls with the js to run for each url
     */
    public ViewingCompletion(String completionUrl, String viewingId, int viewCount, int totalViews, List<PageLoadUrl> urls) {
        // The list is kept by reference, not copied, so later changes by the caller show through
        // urls; the two counts are not checked against each other.
        this.completionUrl = completionUrl;
        this.viewingId = viewingId;
        this.viewCount = viewCount;
        this.totalViews = totalViews;
        this.urls = urls;
    }
}
