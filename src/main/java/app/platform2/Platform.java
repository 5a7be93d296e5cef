package app.platform2;

/**
 * Access to the running platform (see PlatformSpecific).
 */
public final class Platform {
    private Platform() {
    }

    public static PlatformSpecific getInstance() {
        return PlatformSpecific.getInstance();
    }
}
