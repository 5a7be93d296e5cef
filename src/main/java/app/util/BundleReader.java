package app.util;

import android.os.Bundle;

/**
 * Reads the int that a fragment result carries beside its parcelable lists (the selected plan
 * index or the discount percent).
 */
public final class BundleReader {
    private BundleReader() {
    }

    public static int readInt(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Integer) {
                return (Integer) value;
            }
        }
        throw new IllegalStateException("Bundle does not contain an Int value.");
    }
}
