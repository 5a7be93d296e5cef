package settings;

/** Whether the app runs in debug mode. */
public interface FeatureFlags {

    boolean isDebugMode();
}
