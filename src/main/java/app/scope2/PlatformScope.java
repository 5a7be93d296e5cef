package app.scope2;

import app.hierarchy.ScopeParent;
import app.scope.ContainerScope;

/**
 * A scope holding the platform bindings (see InHouseConfiguration) that module scopes hang under;
 * with a null parent it owns the root container.
 */
public class PlatformScope extends InHouseConfiguration implements ScopeParent {
    public PlatformScope(ContainerScope parent) {
        super(parent);
    }
}
