/*
 * Holds one promotion feature row as resource IDs plus a bonus flag and moves it through a Parcel.
 * BrareDorConfig reads lists of these through CREATOR.
 */
package com.zenrolio.foundation.android.userinteraction.promotion.config;

import android.os.Parcel;
import android.os.Parcelable;

/** One feature row of the features promotion screen: title, icon and description resources. */
public final class Feature implements Parcelable {
    public final int title;
    public final int iconRes;
    public final int description;
    /** Marks a premium bonus feature. */
    public final boolean isBonus;

    public Feature(int title, int iconRes, int description, boolean isBonus) {
        this.isBonus = isBonus;
        this.title = title;
        this.iconRes = iconRes;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(title);
        dest.writeInt(iconRes);
        dest.writeInt(description);
        dest.writeInt(isBonus ? 1 : 0);
    }

    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel in) {
            // The four reads run left to right and match the constructor's parameter order, which
            // is also the write order above. The assignment order inside the constructor does not
            // matter.
            return new Feature(in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };
}
