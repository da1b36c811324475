package com.draratix.android.sdk.banner;

/**
 * The view model of a banner.
 */
public interface BannerViewModel {
}
