package app.lifecycle3;

/**
 * Owns the view models of a scope.
 */
public interface ViewModelManager {
}
