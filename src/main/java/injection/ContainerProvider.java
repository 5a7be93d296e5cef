package injection;

import app.container.ManagedContainer;

/**
 * Resolves services and gives named child containers.
 */
public interface ContainerProvider {
    <T> T resolve(Class<T> type);

    /**
     * Like resolve, but the service must be registered.
     */
    <T> T resolveRequired(Class<T> type);

    ManagedContainer getContainer(String name);
}
