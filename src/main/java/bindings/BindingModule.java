package bindings;

import config.ConfigBinding;

/**
 * Registers the services of a module in a container.
 */
public interface BindingModule extends ConfigBinding {
}
