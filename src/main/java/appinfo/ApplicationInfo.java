package appinfo;

/**
 * What the application delegate tells about the app at start: its name and whether it is the free edition.
 */
public final class ApplicationInfo {
    public static String appName;
    public static boolean isFree;

    private ApplicationInfo() {
    }
}
