package com.draratix.android.sdk.model;

import com.draratix.android.sdk.footer.Footer;

/**
 * Represents the user Info form model. Defines the appearance of the form.
 */
public final class UserInfoForm {
    /**
     * A title for the form to describe what if for.
     */
    public final String title;

    /**
     * The size of the title.
     */
    public final int titleSize;

    /**
     * The footer for this form
     */
    public final Footer footer;

    /**
     * Constructs a new UserInfoForm
     * @param title The title of the form
     * @param title_color The color of the title, not kept
     * @param title_size the size of the title
     * @param footer the footer of the form
     */
    public UserInfoForm(final String title, final String title_color, final int title_size, final Footer footer) {
        // Values are stored as given with no null or range check; the parser supplies defaults
        // such as an empty title and size 16.
        this.title = title;
        this.titleSize = title_size;
        this.footer = footer;
    }
}
