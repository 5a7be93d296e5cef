package remoteconfig;

import app.container.ManagedContainer;

/** Registers the remote configuration services and the services chosen by it. */
public interface RemoteConfigModule {

    void registerModules(ManagedContainer container);
}
