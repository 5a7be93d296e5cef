package bundle;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;

/**
 * Reads parcelable values from bundles on every API level.
 */
public final class ParcelableReader {
    private ParcelableReader() {
    }

    public static <T extends Parcelable> T read(Bundle bundle, String key, Class<T> clazz) {
        return BundleCompat.getParcelable(bundle, key, clazz);
    }
}
