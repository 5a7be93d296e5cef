package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

/** Creates the ad unit for one kind of ad unit configuration; may return null when it cannot. */
public interface IAdUnitFactory<TConfiguration extends AdUnitConfiguration> {
    IAdUnit create(TConfiguration configuration);
}
