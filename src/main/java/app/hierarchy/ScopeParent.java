package app.hierarchy;

import app.scope.ContainerScope;

/**
 * A container scope that module scopes are created under.
 */
public interface ScopeParent extends ContainerScope {
}
