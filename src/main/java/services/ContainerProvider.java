package services;

import app.container.ManagedContainer;

/** Makes and hands out the services registered in a container, and opens child containers. */
public abstract class ContainerProvider {

    /** The service of the given type; null when it cannot be provided. */
    public abstract <T> T resolve(Class<T> type);

    /** The service of the given type, made even when the type was never registered. */
    public abstract <T> T resolveUnregistered(Class<T> type);

    public abstract ManagedContainer createChild(String name);

    public ManagedContainer createChildContainer(String name) {
        return createChild(name);
    }

    public ManagedContainer getContainer(String name) {
        return createChild(name);
    }

    public <T> T find(Class<T> type) {
        return resolve(type);
    }

    public <T> T resolveInstance(Class<T> type) {
        return resolve(type);
    }

    public <T> T get(Class<T> type) {
        return resolve(type);
    }

    public <T> T getService(Class<T> type) {
        return resolve(type);
    }

    public <T> T getInstance(Class<T> type) {
        return resolve(type);
    }

    /** The service of the given type; throws when the container cannot provide it. */
    public <T> T resolveRequired(Class<T> type) {
        T service = resolve(type);
        if (service == null) {
            throw new IllegalStateException("No service registered for " + type.getName());
        }
        return service;
    }

    public <T> T resolveOrThrow(Class<T> type) {
        return resolveRequired(type);
    }
}
