package remoteconfig;

/** Describes the device for feedback and support messages. */
public interface AppInfoProvider {

    String getDeviceInfo();
}
