/*
 * Abstract scoped node, generic in a ViewModelManager type, that only passes its parent to
 * ScopedNode.
 */
package app.database;

import app.hierarchy.ScopeParent;
import app.lifecycle3.ViewModelManager;
import app.scope2.ScopedNode;

public abstract class DatabaseModuleBase<TViewModelManager extends ViewModelManager> extends ScopedNode {
    public DatabaseModuleBase(ScopeParent parent) {
        super(parent);
    }
}
