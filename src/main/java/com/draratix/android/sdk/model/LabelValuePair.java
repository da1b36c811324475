package com.draratix.android.sdk.model;

/**
 * Immutable pair of strings; neither value is checked for null.
 */
public final class LabelValuePair {
    /**
     * The label of this pair
     */
    public final String label;
    /**
     * The value of this pair
     */
    public final String value;

    public LabelValuePair(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
