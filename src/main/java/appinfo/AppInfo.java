package appinfo;

/**
 * Names the running application: its name, version, platform and id.
 */
public interface AppInfo {
    String getName();

    String getVersion();

    String getPlatform();

    String getAppId();
}
