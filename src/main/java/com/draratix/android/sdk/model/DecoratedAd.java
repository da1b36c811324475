/*
 * Wraps an existing Ad, with each overridden accessor forwarding unchanged to the wrapped
 * instance. The two flags, the header and the footer are extra public fields that the wrapper
 * itself never reads. Callers read that extra data straight from the fields. Nothing here
 * validates or defaults them, so a null ad makes each accessor throw.
 */
package com.draratix.android.sdk.model;

import com.draratix.android.sdk.footer.Footer;
import com.draratix.android.sdk.header.WebTrafficHeader;

/**
 * An ad that delegates to another ad and carries two flags, a web traffic header and a footer.
 */
public final class DecoratedAd implements Ad {
    /**
     * The meaning of both flags is set by callers; this class only stores them.
     */
    public final boolean primaryFlag;

    public final boolean secondaryFlag;
    public final WebTrafficHeader webTrafficHeader;
    public final Footer footer;

    public final Ad ad;

    public DecoratedAd(final Ad ad, final boolean primaryFlag, final boolean secondaryFlag, final WebTrafficHeader webTrafficHeader, final Footer footer) {
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.webTrafficHeader = webTrafficHeader;
        this.footer = footer;
        this.ad = ad;
    }

    @Override
    public String getName() {
        return ad.getName();
    }

    @Override
    public String getUrl() {
        return ad.getUrl();
    }

    @Override
    public String getContent() {
        return ad.getContent();
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public boolean isSkippable() {
        return ad.isSkippable();
    }

    @Override
    public int getDuration() {
        return ad.getDuration();
    }

    @Override
    public AdMetadata getMetadata() {
        return ad.getMetadata();
    }

    @Override
    public int getSize() {
        return ad.getSize();
    }

    @Override
    public AdCallbacks getCallbacks() {
        return ad.getCallbacks();
    }

    @Override
    public String getDescription() {
        return ad.getDescription();
    }
}
