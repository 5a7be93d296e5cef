package core;

/**
 * Runs the background tasks of a calculator model.
 */
public interface TaskExecutor {
}
