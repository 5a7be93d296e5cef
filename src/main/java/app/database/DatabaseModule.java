/*
 * Builds a dependency scope that registers a database connection provider, a module base and
 * database-backed table access under a parent node. The module base is registered under several
 * config interfaces first. Then it adds its own registrations, and then the optional configurator
 * runs, so each step comes after the ones before it. Table access is registered lazily: resolving
 * TableProvider resolves TableProviderOwner, which resolves StorageOpener and opens storage under
 * the database name held by the constructor. The shorter constructor uses the name "app.db".
 */
package app.database;

import com.zenrolio.foundation.advertising.AdControlSite;
import com.zenrolio.foundation.advertising.IAdControlSite;
import com.zenrolio.foundation.advertising.IAdHost;

import app.scope2.PlatformScope;
import app.hierarchy.ScopeParent;
import app.container.ManagedContainer;
import app.calculator3.StorageOpener;
import modules.ModuleBase;
import data.cache.TableProvider;
import data.cache.TableProviderOwner;
import container.Resolver;
import diagnostics.Preconditions;
import remoteconfig.RemoteConfigModule;
import callback.Consumer;
import storage.DatabaseConnectionProvider;

public final class DatabaseModule extends PlatformScope {
    /**
     * Only passes the parent on, so none of the registrations made by the other constructors
     * happen here.
     */
    public DatabaseModule(ScopeParent parent) {
        super(parent);
    }

    public DatabaseModule(DatabaseConnectionProvider connectionProvider, DefaultDatabaseModule parent, ModuleBase moduleBase, Consumer<ManagedContainer> containerConfigurator) {
        this(connectionProvider, parent, "app.db", moduleBase, containerConfigurator);
    }

    public DatabaseModule(DatabaseConnectionProvider connectionProvider, DefaultDatabaseModule parent, String databaseName, ModuleBase moduleBase, Consumer<ManagedContainer> containerConfigurator) {
        super(parent);
        // Both are checked before any registration, so a null name or module base fails before the
        // scope is filled. connectionProvider is not checked, and a null configurator is simply
        // skipped below.
        Preconditions.checkNotNull(databaseName);
        Preconditions.checkNotNull(moduleBase);
        scope.beginRegistration(DatabaseConnectionProvider.class).registerInstance(connectionProvider);
        scope.beginRegistration(ModuleBase.class).registerInstance(moduleBase);
        // The same module base instance also answers RemoteConfigModule, ConfigModule and
        // RemoteConfigSettings lookups.
        scope.beginRegistration(RemoteConfigModule.class).registerInstance(moduleBase);
        scope.beginRegistration(remoteconfig.ConfigModule.class).registerInstance(moduleBase);
        // The drawer's cross-promotions refresh it before opening a store page.
        scope.beginRegistration(remoteconfig.StoreAction.class).registerInstance(moduleBase);
        scope.beginRegistration(remoteconfig.RemoteConfigSettings.class).registerInstance(moduleBase);
        // Runs after the module base is registered under its interfaces and before the
        // configurator, so the configurator's registrations come after the module base's own.
        moduleBase.registerModules(scope);
        if (containerConfigurator != null) {
            containerConfigurator.accept(scope);
        }

        // IAdHost lookups are routed to the IAdControlSite registration, which builds an
        // AdControlSite.
        scope.beginRegistration(IAdControlSite.class).registerConcrete(AdControlSite.class);
        scope.beginRegistration(IAdHost.class).registerAs(IAdControlSite.class);

        scope.beginRegistration(TableProviderOwner.class).registerResolver(new Resolver<TableProviderOwner>() {
            @Override
            public final Object createInstance(ManagedContainer.ContainerActivator activator) {
                // databaseName is captured from the constructor; storage is opened when
                // TableProviderOwner is resolved, not when the module is built.
                return activator.resolve(StorageOpener.class).openStorage(databaseName);
            }
        });

        scope.beginRegistration(TableProvider.class).registerResolver(new Resolver<TableProvider>() {
            @Override
            public final Object createInstance(ManagedContainer.ContainerActivator activator) {
                // Goes through the TableProviderOwner registration above, so resolving
                // TableProvider also opens the storage.
                return activator.resolve(TableProviderOwner.class).getTableProvider();
            }
        });
    }
}
