/*
 * Checks UiComponents.parser. It must read the no-ad text and the user form with its footer from
 * snake_case JSON. It must also fall back to defaults per component when the input is null,
 * malformed or incomplete.
 */
package com.draratix.android.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.draratix.android.sdk.footer.Footer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiComponentsTest {
    /**
     * The default no-ad title that both null and malformed input must produce.
     */
    private static final String NO_AD_TEXT = "This ad is not available based on your response. Tap close or the back key to continue.";

    @Test
    public void parseReadsTheNoAdTextAndTheFormWithItsFooter() {
        UiComponents components = UiComponents.parser.parse("{\"no_ad\": {\"title\": \"None\", \"title_color\": \"#000000\", \"title_size\": 20},"
                + " \"user_info_form\": {\"title\": \"About you\", \"title_size\": 14, \"footer\": {\"title\": \"Thanks\"}}}");

        assertEquals("None", components.noAd.title);
        assertEquals("#000000", components.noAd.titleColor);
        assertEquals(20, components.noAd.titleSize);
        assertEquals("About you", components.userInfoForm.title);
        assertEquals(14, components.userInfoForm.titleSize);
        assertEquals("Thanks", components.userInfoForm.footer.title);
    }

    @Test
    public void nullAndMalformedJsonGiveTheDefaults() {
        // Null and unparsable input behave alike: no exception, every field at its default, and
        // the form footer is the same Footer.DEFAULT instance.
        for (String json : new String[] {null, "{not json"}) {
            UiComponents components = UiComponents.parser.parse(json);
            assertEquals(NO_AD_TEXT, components.noAd.title);
            assertEquals("#282828", components.noAd.titleColor);
            assertEquals(18, components.noAd.titleSize);
            assertEquals("", components.userInfoForm.title);
            assertEquals(16, components.userInfoForm.titleSize);
            assertSame(Footer.DEFAULT, components.userInfoForm.footer);
        }
    }

    @Test
    public void aFooterWithoutTitleGivesTheDefaultFormAndStillReadsNoAd() {
        // An empty footer makes Footer.Defaults.parse throw for its missing title. The whole form
        // then reverts to its defaults, while no_ad is still read.
        UiComponents components = UiComponents.parser.parse("{\"no_ad\": {\"title\": \"None\"},"
                + " \"user_info_form\": {\"title\": \"About you\", \"footer\": {}}}");

        assertEquals("", components.userInfoForm.title);
        assertSame(Footer.DEFAULT, components.userInfoForm.footer);
        assertEquals("None", components.noAd.title);
        // no_ad gives no title_size here, so it takes the default 18 while its title is still
        // read.
        assertEquals(18, components.noAd.titleSize);
    }
}
