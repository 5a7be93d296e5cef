/*
 * Container resolver that builds a ManagedHistory over the HistoryStorage resolved from the same
 * container.
 */
package app.calculator3;

import app.container.ManagedContainer.ContainerActivator;
import container.Resolver;

public final class ManagedHistoryFactory implements Resolver<ManagedHistory> {

    @Override
    public final Object createInstance(ContainerActivator activator) {
        HistoryStorage storage = activator.resolveRequired(HistoryStorage.class);

        return new ManagedHistory(storage);
    }
}
