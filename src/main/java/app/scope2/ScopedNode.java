package app.scope2;

import app.container.ManagedContainer;

import app.observable.RunOnce;

import app.scope.ContainerScope;

/**
 * Node in a tree of containers. Each node owns a ManagedContainer: a new one named "root" when
 * parent is null, otherwise a child of the parent's container named after this node's runtime
 * class. execute passes this node's container and then the parent to RunOnce.runIfRunnable.
 */
public class ScopedNode extends RunOnce implements ContainerScope {
    public final ContainerScope parent;
    public final ManagedContainer scope;

    public ScopedNode(ContainerScope parent) {
        this.parent = parent;
        // A node without a parent owns the root container.
        if (parent == null) {
            this.scope = new ManagedContainer("root");
            return;
        }
        // parent must be a ScopedNode; any other ContainerScope throws ClassCastException.
        ManagedContainer scope = ((ScopedNode) parent).scope;
        // Uses the runtime class, so a subclass such as InHouseConfiguration gets the child name
        // "app.scope2.InHouseConfiguration".
        String name = getClass().getName();
        this.scope = scope.activator.createChild(name);
    }

    @Override // app.observable.RunOnce
    public final void execute() {
        RunOnce.runIfRunnable(this.scope);
        RunOnce.runIfRunnable(this.parent);
    }
}
