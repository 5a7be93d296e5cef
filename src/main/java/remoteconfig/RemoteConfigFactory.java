package remoteconfig;

/** Makes the remote configuration objects; registered in the container for whoever needs them. */
public interface RemoteConfigFactory {
}
