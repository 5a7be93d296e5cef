/*
 * Container resolver whose kind, fixed at construction, picks what it builds: kind 0 gives a new
 * InHouseConfiguration from the activator, any other kind the platform's logger.
 */
package app.ads.config;

import app.container.ManagedContainer;

import app.platform2.PlatformSpecific;

import container.Resolver;

public final class DefaultServiceFactory implements Resolver {
    public final int kind;

    public DefaultServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object createInstance(ManagedContainer.ContainerActivator activator) {
        switch (this.kind) {
            case 0:
                return new AppAdMobConfiguration.InHouseConfiguration(activator);
            default:
                return PlatformSpecific.instance.getLogger();
        }
    }
}
