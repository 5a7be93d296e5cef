/*
 * Holds a paywall's feature rows in one of two shapes that carry the same data and differ only in
 * their type, which tells the reader whether the list stays fixed; both are parcelled through
 * serialization.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The feature list of a paywall: fixed, or replaced later while the paywall is shown. */
public abstract sealed class Features extends SerializableParcel {

    public static final class Static extends Features {
        public final List<Feature> items;

        public Static(List<Feature> items) {
            // Copies the given list, so later changes to the caller's list do not reach this
            // value; a null list throws here.
            this.items = new ArrayList<>(items);
        }

        public static final Parcelable.Creator<Static> CREATOR = creator(Static.class);
    }

    public static final class Dynamic extends Features {
        public final List<Feature> items;

        public Dynamic(List<Feature> items) {
            // Same copy as in Static.
            this.items = new ArrayList<>(items);
        }

        public static final Parcelable.Creator<Dynamic> CREATOR = creator(Dynamic.class);
    }
}
