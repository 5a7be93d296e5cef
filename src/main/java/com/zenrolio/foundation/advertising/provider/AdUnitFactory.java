package com.zenrolio.foundation.advertising.provider;

import analytics.UsageLogger;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import provider.ContainerProvider;

/**
 * Creates the ad unit of any configuration with the factory registered for the configuration's
 * provider, resolved from the ad unit container. A unit that cannot be made gives null.
 */
public final class AdUnitFactory implements IAdUnitFactory<AdUnitConfiguration> {
    public final UsageLogger logger;
    public final ContainerProvider resolver;

    public AdUnitFactory(UsageLogger logger, ContainerProvider resolver) {
        this.logger = logger;
        this.resolver = resolver;
    }

    @Override
    @SuppressWarnings("unchecked")
    public IAdUnit create(AdUnitConfiguration configuration) {
        Class<? extends IAdUnitFactory> factoryClass = configuration.getFactoryClass();
        if (factoryClass == null) {
            return null;
        }
        try {
            IAdUnitFactory<AdUnitConfiguration> factory = (IAdUnitFactory<AdUnitConfiguration>) resolver.resolve(factoryClass);
            return factory == null ? null : factory.create(configuration);
        } catch (RuntimeException exception) {
            logger.logException(exception);
            return null;
        }
    }
}
