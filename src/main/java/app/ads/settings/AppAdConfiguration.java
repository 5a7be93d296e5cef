package app.ads.settings;

import app.ads.config.BannerConfigurationProvider;

/**
 * The app's ad configuration as screens look it up (AppAdMobConfiguration): it supplies the banner
 * configuration.
 */
public interface AppAdConfiguration extends BannerConfigurationProvider {
}
