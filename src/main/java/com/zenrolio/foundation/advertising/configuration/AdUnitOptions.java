/*
 * Immutable bundle of per-unit settings that AdUnitConfiguration copies in its constructor. The
 * shorter constructors default to a show rate of 1.0, the 15-second soft timeout and no fixed
 * size. Default also has a null name, which makes the settings name fall back to the provider
 * name.
 */
package com.zenrolio.foundation.advertising.configuration;

import layout.SizeF2;

public class AdUnitOptions {

    public static final AdUnitOptions Default = new AdUnitOptions(null);
    private final SizeF2 fixedSizeDp;
    private final String name;
    private final float showRate;
    private final int softTimeoutSeconds;

    public AdUnitOptions(String name) {
        this(name, 1.0f, AdUnitConfiguration.DEFAULT_SOFT_TIMEOUT_SECONDS);
    }

    public AdUnitOptions(String name, float f, int i) {
        this(name, f, i, null);
    }

    public AdUnitOptions(String name, float f, int i, SizeF2 sizeF2) {
        this.showRate = f;
        this.name = name;
        this.softTimeoutSeconds = i;
        this.fixedSizeDp = sizeF2;
    }

    public SizeF2 getFixedSizeDp() {
        return this.fixedSizeDp;
    }

    public String getName() {
        return this.name;
    }

    public float getShowRate() {
        return this.showRate;
    }

    public int getSoftTimeoutSeconds() {
        return this.softTimeoutSeconds;
    }
}
