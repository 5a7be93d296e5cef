package remoteconfig;

/** Fetches and activates the remote configuration; registered for the ad services. */
public interface RemoteConfigManager {
}
