package remoteconfig;

/** Remote configuration values an activity reads (see {@link VersionInfo}). */
public interface RemoteConfigValues extends VersionInfo {
}
