/*
 * Strategy that produces one new object and pulls its dependencies from the activator.
 */
package container;

import app.container.ManagedContainer;

public interface Resolver<T>
{

    Object createInstance(ManagedContainer.ContainerActivator activator);
}
