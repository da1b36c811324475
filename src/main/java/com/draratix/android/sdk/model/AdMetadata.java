package com.draratix.android.sdk.model;

/**
 * The metadata of an [Ad].
 */
public interface AdMetadata {
}
