/*
 * Describes one mediated AdMob adaptive banner whose size is fixed by an SDK AdSize given at
 * construction. Each reconfigure and optimize method returns a new instance that keeps the same ad
 * unit ID and AdSize but has changed options, instead of altering this one.
 */
package com.zenrolio.foundation.advertising.admob.configuration;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;
import com.zenrolio.foundation.advertising.configuration.MediatorAdUnitConfiguration;
import com.google.android.gms.ads.AdSize;

import layout.SizeF2;

@AdUnitProvider(name = "AdMob")
public class AdMobBannerAdUnitConfiguration extends MediatorAdUnitConfiguration {
    private final AdSize adSize;

    public AdMobBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options) {
        super(adUnitId, options);
        this.adSize = adSize;
    }

    /**
     * AdSize reports its width and height in dp, so the SizeF2 built here holds dp values.
     */
    private SizeF2 getAdSizeInDp() {
        return new SizeF2(adSize.getWidth(), adSize.getHeight());
    }

    @Override
    public SizeF2 getActualAdSize() {
        return getAdSizeInDp();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    @Override
    public String getId() {
        return "AdMob Adaptive Banner";
    }

    @Override
    public AdUnitConfiguration optimizedForSpace(SizeF2 maxSize) {
        // The options are rebuilt through the superclass reconfigureWithSize around the ad's own
        // dp size, which comes from the AdSize alone.
        SizeF2 actualAdSize = getAdSizeInDp();
        return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithSize(actualAdSize));
    }

    @Override
    public MediatorAdUnitConfiguration reconfigureWithName(String name) {
        // Only the name changes; the show rate, soft timeout and fixed dp size are copied from the
        // current options.
        AdUnitOptions newOptions = new AdUnitOptions(name, getShowRate(), getSoftTimeoutSeconds(), getFixedSizeDp());
        return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, newOptions);
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeout) {
        // The show rate and soft timeout are replaced through the superclass
        // reconfigureWithOptions, while the unit ID and AdSize stay the same.
        return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, softTimeout));
    }
}
