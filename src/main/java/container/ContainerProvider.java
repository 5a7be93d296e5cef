package container;

/**
 * Resolves the services of the application scope.
 */
public interface ContainerProvider {
    <T> T resolve(Class<T> type);

    <T> T get(Class<T> type);

    <T> T getService(Class<T> type);

    <T> T resolveInstance(Class<T> type);
}
