package provider;

import app.container.ManagedContainer;

/** The container's service provider (see {@link services.ContainerProvider}); view model hosts open their scopes in it. */
public abstract class ContainerProvider extends injection.ContainerProvider implements app.di.ContainerProvider {
    @Override
    public ManagedContainer createContainer(String name) {
        return createChild(name);
    }
}
