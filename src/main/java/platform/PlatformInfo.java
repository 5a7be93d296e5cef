package platform;

import android.os.Build;

/** Facts about the platform the app runs on. */
public final class PlatformInfo {

    private PlatformInfo() {
    }

    /** The Android SDK version, or null where it cannot be read (off a device). */
    public static final class SdkVersion {

        public static final Integer value = read();

        private SdkVersion() {
        }

        private static Integer read() {
            try {
                return Build.VERSION.SDK_INT > 0 ? Build.VERSION.SDK_INT : null;
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
