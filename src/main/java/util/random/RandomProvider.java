/*
 * Holds two shared instances. DEFAULT is a serializable subclass with no behaviour of its own.
 * PLATFORM is the RandomSource chosen once, when the class initialises, from the platform's
 * reported SDK version.
 */
package util.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.PlatformInfo;
import platformrandom.PlatformRandomSource;

public abstract class RandomProvider {
    public static final SerializableRandomSource DEFAULT = new SerializableRandomSource(null);
    public static final RandomSource PLATFORM;

    public static final class SerializableRandomSource extends RandomProvider implements Serializable {
        public SerializableRandomSource(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }


    static {
        // Known SDK versions below 34 use the thread-local source.
        Integer sdkVersion = PlatformInfo.SdkVersion.value;
        // For example, an SDK value of 33 selects ThreadLocalRandomSource, while 34, any higher
        // value, or a null value selects PlatformRandomSource.
        PLATFORM = sdkVersion != null && sdkVersion.intValue() < 34
                ? new ThreadLocalRandomSource()
                : new PlatformRandomSource();
    }

}
