package app.scope;

/**
 * A node of the container tree (see ScopedNode); its container is a child of its parent's.
 */
public interface ContainerScope {
}
