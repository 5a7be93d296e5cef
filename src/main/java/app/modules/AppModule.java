package app.modules;

/**
 * A module of the app, such as the holder of an activity's component.
 */
public interface AppModule {
}
