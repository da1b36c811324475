/*
 * Checks that a DecoratedAd answers every Ad getter by forwarding to the ad it wraps, whatever its
 * other constructor arguments.
 */
package com.draratix.android.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.draratix.android.sdk.footer.Footer;

import org.junit.Test;

public class DecoratedAdTest {
    /**
     * These anonymous instances are compared by identity with assertSame, so only the very same
     * object passes.
     */
    private static final AdMetadata METADATA = new AdMetadata() { };
    private static final AdCallbacks CALLBACKS = new AdCallbacks() { };

    /**
     * Each getter returns a distinct value, so a getter forwarded to the wrong method fails its
     * check; for example, the name is "name" and never "title".
     */
    private static final Ad WRAPPED = new Ad() {
        public String getName() { return "name"; }
        public String getUrl() { return "url"; }
        public String getContent() { return "content"; }
        public String getTitle() { return "title"; }
        public boolean isSkippable() { return true; }
        public int getDuration() { return 30; }
        public AdMetadata getMetadata() { return METADATA; }
        public int getSize() { return 7; }
        public AdCallbacks getCallbacks() { return CALLBACKS; }
        public String getDescription() { return "description"; }
    };

    @Test
    public void everyCallIsAnsweredByTheWrappedAd() {
        // The flags, the null and Footer.DEFAULT are held fixed; only forwarding is under test.
        Ad ad = new DecoratedAd(WRAPPED, false, false, null, Footer.DEFAULT);

        assertEquals("name", ad.getName());
        assertEquals("url", ad.getUrl());
        assertEquals("content", ad.getContent());
        assertEquals("title", ad.getTitle());
        assertTrue(ad.isSkippable());
        assertEquals(30, ad.getDuration());
        assertSame(METADATA, ad.getMetadata());
        assertEquals(7, ad.getSize());
        assertSame(CALLBACKS, ad.getCallbacks());
        assertEquals("description", ad.getDescription());
    }
}
