package platform;

/** Platform behaviour that differs between devices. */
public interface AndroidPlatform {

    /** Whether ads load at once instead of waiting for the main thread to be idle. */
    boolean shouldLoadImmediately();
}
