/*
 * An immutable footer holding one title, with a shared DEFAULT and a JSON reader that falls back
 * to it only for a null object.
 */
package com.draratix.android.sdk.footer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The footer of a form.
 */
public final class Footer {
    /**
     * The footer used when none is given.
     */
    public static final Footer DEFAULT = new Footer("");

    /**
     * Reads footers from JSON.
     */
    public static final Defaults defaults = new Defaults();

    /**
     * The title text of the footer.
     */
    public final String title;

    public Footer(String title) {
        this.title = title;
    }

    public static final class Defaults {
        /**
         * @param json the footer object, may be null
         * @return [DEFAULT] for null, else the footer read from the object
         * @throws JSONException when the object has no "title"
         */
        public final Footer parse(JSONObject json) throws JSONException {
            // Null gives the one DEFAULT instance, so callers can compare by identity. A missing
            // or null "title" instead throws from getString.
            if (json == null) {
                return DEFAULT;
            }
            return new Footer(json.getString("title"));
        }
    }
}
