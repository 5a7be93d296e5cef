package subscription;

/** The running app's version name and package name, set once when the application starts. */
public final class AppIdentity {

    public static String versionName;
    public static String packageName;

    private AppIdentity() {
    }
}
