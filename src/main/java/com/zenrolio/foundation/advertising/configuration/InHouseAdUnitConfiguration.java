/*
 * Configuration for in-house banners, registered under the provider name "InHouse" with a
 * 15-second required display time. It has no real ad unit id and passes "(empty)" instead. It
 * reports the size it was given as its actual ad size. As with every configuration, its factory
 * must be registered before it is constructed.
 */
package com.zenrolio.foundation.advertising.configuration;

import layout.SizeF2;

@AdUnitProvider(name = "InHouse", requiredDisplayTime = 15)
public class InHouseAdUnitConfiguration extends AdUnitConfiguration {

    public static final AdUnitOptions Default = new AdUnitOptions("InHouse");
    private SizeF2 adSize;

    public InHouseAdUnitConfiguration(SizeF2 sizeF2) {
        this(sizeF2, Default);
    }

    public InHouseAdUnitConfiguration(SizeF2 sizeF2, AdUnitOptions adUnitOptions) {
        super("(empty)", adUnitOptions);

        this.adSize = sizeF2;
    }

    @Override
    public SizeF2 getActualAdSize() {
        return this.adSize;
    }

    @Override
    public String getId() {
        return "InHouse";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float f, int i) {
        return new InHouseAdUnitConfiguration(this.adSize, reconfigureWithOptions(f, i));
    }
}
