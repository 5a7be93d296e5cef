package remoteconfig;

/**
 * Source of remote configuration values.
 */
public interface RemoteConfigSource {
    String getStoreUrl();
    String getFeedbackEmail();
    boolean isEnabled();
    String getVersion();

    /** True in the free edition, as the application delegate set it at start. */
    default boolean isFreeVersion() {
        return appinfo.ApplicationInfo.isFree;
    }
}
