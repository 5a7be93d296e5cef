package components;

/**
 * Holds the components of the application.
 */
public interface ComponentStore {
}
