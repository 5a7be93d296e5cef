/*
 * Wraps BundleCompat so callers get typed parcelables without branching on the API level.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;

import java.util.ArrayList;

/**
 * Reads parcelable values from a Bundle on every API level.
 */
public final class BundleExtensions {
    private BundleExtensions() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle bundle, String key) {
        // The list is read with Parcelable as its class and then cast to T without checking the
        // elements, so the caller must know the stored type; a missing key gives null.
        ArrayList<Parcelable> list = BundleCompat.getParcelableArrayList(bundle, key, Parcelable.class);
        return (ArrayList<T>) (ArrayList<?>) list;
    }

    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key, Class<T> type) {
        return BundleCompat.getParcelable(bundle, key, type);
    }
}
