package com.zenrolio.foundation.android.userinteraction.promotion.config;

import android.os.Parcel;
import android.os.Parcelable;

/** One feature row of the features promotion screen: title, icon and description resources. */
public final class Feature implements Parcelable {
    public final int title;
    public final int iconRes;
    public final int description;

    public Feature(int title, int iconRes, int description) {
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
    }

    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel in) {
            return new Feature(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };
}
