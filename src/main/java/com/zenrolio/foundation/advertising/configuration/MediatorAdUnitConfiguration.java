package com.zenrolio.foundation.advertising.configuration;

/** Configuration of an ad unit served through a mediation network, which can be copied under another name. */
public abstract class MediatorAdUnitConfiguration extends AdUnitConfiguration {

    public MediatorAdUnitConfiguration(String adUnitId, AdUnitOptions options) {
        super(adUnitId, options);
    }

    public abstract MediatorAdUnitConfiguration reconfigureWithName(String name);
}
