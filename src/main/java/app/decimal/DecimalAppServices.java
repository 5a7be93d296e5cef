/*
 * Module that adds asset, database and storage bindings to the container on top of the base
 * module's registrations; its start and stop hooks do nothing.
 */
package app.decimal;

import android.content.Context;
import android.content.res.AssetManager;

import com.zenrolio.foundation.android.BaseApplication;

import app.calculator3.StorageFactory;
import app.calculator3.StorageOpener;
import app.container.ManagedContainer;
import app.state.ObservableSet;
import app.storage.SqliteHelperFactory;
import assets.AssetSource;
import data.cache.DatabaseFactory;
import modules.ModuleBase;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigSource;
import resources.AssetCache;

public final class DecimalAppServices extends ModuleBase {
    public DecimalAppServices(RemoteConfigProvider remoteConfigProvider, RemoteConfigSource remoteConfigSource) {
        super(remoteConfigProvider, remoteConfigSource);
    }

    @Override
    public final void onStart() {
        // no implementation
    }

    @Override
    public final void onStop() {
        // no implementation
    }

    @Override
    public final void registerModules(ManagedContainer managedContainer) {
        // The base registrations run first, and the three bindings below are added after them.
        super.registerModules(managedContainer);
        // The running application instance serves as the Context, so this method must run after
        // that instance exists.
        Context applicationContext = BaseApplication.getInstance();
        AssetManager assets = applicationContext.getAssets();

        // The asset cache is bound as a ready-made instance built over the app's AssetManager and
        // the items of a freshly created ObservableSet.
        managedContainer.beginRegistration(AssetSource.class).registerInstance(new AssetCache(assets, new ObservableSet().items));
        managedContainer.beginRegistration(DatabaseFactory.class).registerConcrete(SqliteHelperFactory.class);
        managedContainer.beginRegistration(StorageOpener.class).registerConcrete(StorageFactory.class);
    }
}
