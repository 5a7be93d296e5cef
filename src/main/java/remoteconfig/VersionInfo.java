package remoteconfig;

/** The app's display name and the address feedback goes to. */
public interface VersionInfo {

    String getAppName();

    String getFeedbackEmail();
}
