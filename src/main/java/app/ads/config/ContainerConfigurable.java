/*
 * Ad configuration, banner configuration and config provider in one, able to register services
 * into a managed container.
 */
package app.ads.config;

import com.zenrolio.foundation.advertising.settings.IAdConfiguration;

import app.container.ManagedContainer;

public interface ContainerConfigurable extends IAdConfiguration, adconfig.BannerAdConfiguration, adconfig.AdConfigProvider {
    void configure(ManagedContainer managedContainer);
}
