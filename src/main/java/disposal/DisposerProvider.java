package disposal;

import functional.Disposer;

/**
 * Gives the disposer that owns a scope.
 */
public interface DisposerProvider {
    Disposer getContainer();
}
