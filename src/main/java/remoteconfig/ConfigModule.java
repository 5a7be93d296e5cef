package remoteconfig;

/** The app's configuration module: registers services and is started and stopped with the app. */
public interface ConfigModule extends RemoteConfigModule, StoreAction {

    void onStart();

    void onStop();

    /** Brings the configuration up to date; a module without a fetchable configuration has nothing to do. */
    @Override
    default void refresh() {
    }
}
