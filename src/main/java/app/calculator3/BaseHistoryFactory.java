/*
 * Container resolver that builds a BaseHistory over the HistoryStorage resolved from the same
 * container.
 */
package app.calculator3;

import app.container.ManagedContainer.ContainerActivator;
import container.Resolver;

public final class BaseHistoryFactory implements Resolver<BaseHistory> {

    @Override
    public final Object createInstance(ContainerActivator activator) {
        HistoryStorage storage = activator.resolveRequired(HistoryStorage.class);

        return new BaseHistory(storage);
    }
}
