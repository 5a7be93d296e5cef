package disposal;

import functional.Disposer;
import state.ApplicationState;
import storage.DatabaseConnectionProvider;

/**
 * Gives the disposer that owns a scope. The app's scope holder is handed out both as the database connection
 * provider and as the application state.
 */
public interface DisposerProvider extends DatabaseConnectionProvider, ApplicationState {
    Disposer getContainer();
}
