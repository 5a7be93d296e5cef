package config;

import app.container.ManagedContainer;

/**
 * Registers the services of a configuration in a container.
 */
public interface ConfigBinding {
    void configure(ManagedContainer container);
}
