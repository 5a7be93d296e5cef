/*
 * Builds a ScopedContainer seeded with what the activator returns for contracts.Disposable, which
 * each ManagedContainer registers as itself.
 */
package app.container;

import container.Resolver;

import disposable.Disposable;

public final class ScopedContainerFactory implements Resolver<ScopedContainerHandle> {
    @Override
    public final Object createInstance(ManagedContainer.ContainerActivator containerActivator) {
        Disposable disposable = containerActivator.get(contracts.Disposable.class);
        return new ScopedContainer(disposable);
    }
}
