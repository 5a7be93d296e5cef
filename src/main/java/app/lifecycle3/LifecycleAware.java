package app.lifecycle3;

/**
 * A service that follows the lifecycle of the scope it was resolved in.
 */
public interface LifecycleAware {
}
