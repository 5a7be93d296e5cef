package adconfig;

import com.zenrolio.foundation.advertising.settings.IAdConfiguration;

/**
 * The ad configuration of the app, as registered in the container.
 */
public interface AdConfiguration extends IAdConfiguration {
}
