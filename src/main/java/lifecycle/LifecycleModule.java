package lifecycle;

/**
 * A module that lives as long as its lifecycle.
 */
public interface LifecycleModule {
}
