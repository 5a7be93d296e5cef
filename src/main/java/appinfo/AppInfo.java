package appinfo;

/**
 * Names the running application: its name, version, platform and id. Calculator models take it as their
 * TaskExecutor.
 */
public interface AppInfo extends core.TaskExecutor {
    String getName();

    String getVersion();

    String getPlatform();

    String getAppId();
}
