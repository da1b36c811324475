package com.draratix.android.sdk.banner;

/**
 * The view that shows a banner.
 */
public interface BannerView {
}
