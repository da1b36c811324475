package com.draratix.android.sdk.storage;

/**
 * Clearable components have the ability to clear their associated data.
 */
public interface Clearable {

    /**
     * Clear the data associated with this Clearable component.
     */
    void clear();

}
