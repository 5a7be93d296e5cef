/*
 * Creates in-house ad units for the mediation layer from the activity and banner provider given at
 * construction.
 */
package com.zenrolio.foundation.advertising.inhouse;

import android.app.Activity;

import app.banner.BannerProvider;

import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;

public class InHouseAdUnitFactory implements IAdUnitFactory<InHouseAdUnitConfiguration> {

    private final Activity activity;
    private final BannerProvider inHouseConfiguration;

    public InHouseAdUnitFactory(Activity activity, BannerProvider bannerProvider) {
        this.activity = activity;
        this.inHouseConfiguration = bannerProvider;
    }

    @Override
    public IAdUnit create(InHouseAdUnitConfiguration configuration) {
        // The configuration argument is not read, so every unit built gets the same activity and
        // provider along with its own container.
        return InHouseAdUnit.create(activity, inHouseConfiguration);
    }
}
