package app.di;

import app.container.ManagedContainer;

/**
 * The container that view model hosts create their scopes in; provider.ContainerProvider (the container's
 * activator) is one.
 */
public interface ContainerProvider {
    ManagedContainer createContainer(String name);
}
