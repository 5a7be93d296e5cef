package adconfig;

import com.zenrolio.foundation.advertising.settings.IAdConfiguration;

/**
 * The ad configuration of the app, as registered in the container.
 */
public interface AdConfigProvider extends IAdConfiguration {
}
