package remoteconfig;

/** The remote configuration values the purchase handling reads (see {@link RemoteConfigValues}). */
public interface RemoteConfigSettings extends RemoteConfigValues {
}
