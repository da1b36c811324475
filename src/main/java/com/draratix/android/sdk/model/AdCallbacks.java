package com.draratix.android.sdk.model;

/**
 * The callbacks of an [Ad].
 */
public interface AdCallbacks {
}
