package remoteconfig;

import engine.EngineConfig;

/** The calculator engine's settings as the remote configuration gives them (see {@link EngineConfig}). */
public interface RemoteEngineConfig extends EngineConfig {
}
