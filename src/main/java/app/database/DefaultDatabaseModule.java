/*
 * Scoped node with a null parent, which DatabaseModule accepts as its parent.
 */
package app.database;

import app.scope2.ScopedNode;

public final class DefaultDatabaseModule extends ScopedNode {
    public DefaultDatabaseModule() {
        super(null);
    }
}
