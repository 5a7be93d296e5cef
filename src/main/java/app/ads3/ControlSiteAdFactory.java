/*
 * Extends the base ad container with a logging control site, so every container built by a
 * subclass resolves IAdControlSite to the same static instance.
 */
package app.ads3;

import com.zenrolio.foundation.advertising.IAdControlSite;
import com.zenrolio.foundation.advertising.LoggingAdControlSite;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;

import app.container.ManagedContainer;
import provider.ContainerProvider;

public abstract class ControlSiteAdFactory extends AdServiceFactory {
    public static final LoggingAdControlSite loggingSite = new LoggingAdControlSite();

    public ControlSiteAdFactory(ContainerProvider provider, IAdConfiguration configuration) {
        super(provider, configuration);
    }

    @Override
    public final ManagedContainer createContainer(ContainerProvider provider, IAdConfiguration configuration) {
        ManagedContainer container = super.createContainer(provider, configuration);
        container.beginRegistration(IAdControlSite.class).registerInstance(loggingSite);
        return container;
    }
}
