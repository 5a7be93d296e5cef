package remoteconfig;

/**
 * Source of remote configuration values.
 */
public interface RemoteConfigSource {
    String getStoreUrl();
    String getFeedbackEmail();
    boolean isEnabled();
    String getVersion();
}
