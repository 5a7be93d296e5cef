package app.lifecycle3;

/**
 * Holds the saved state that a view model host is created with.
 */
public interface StateHolder {
}
