package engine;

import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigSource;

/**
 * The remote configuration that the calculator engine is built from.
 */
public interface EngineConfig extends RemoteConfigProvider, RemoteConfigSource, remoteconfig.RemoteConfigSettings {
}
