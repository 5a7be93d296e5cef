/*
 * Container resolver that builds the database-backed history storage from the TableProvider
 * resolved in the same container.
 */
package app.calculator3;

import app.container.ManagedContainer.ContainerActivator;
import container.Resolver;
import data.cache.TableProvider;

public final class HistoryStorageFactory implements Resolver<HistoryEntry.HistoryDatabase> {

    @Override
    public final Object createInstance(ContainerActivator activator) {
        TableProvider tableProvider = activator.resolveRequired(TableProvider.class);

        return new HistoryEntry.HistoryDatabase(tableProvider);
    }
}
