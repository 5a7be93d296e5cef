package remoteconfig;

/** The app's remote configuration factory (see {@link RemoteConfigFactory}). */
public interface RemoteConfigProvider extends RemoteConfigFactory {
}
