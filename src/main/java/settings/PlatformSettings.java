package settings;

/** Whether the platform runs in debug mode. */
public interface PlatformSettings {

    boolean isDebugMode();
}
