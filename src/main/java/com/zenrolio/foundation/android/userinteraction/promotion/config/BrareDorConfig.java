/*
 * Carries the settings of a feature promotion screen through a Parcel: a title resource with an
 * optional extra text resource, the feature rows, the button text and the display flags.
 * writeToParcel and CREATOR are a pair that must keep the same field order. Feature rows travel
 * inside through their own CREATOR.
 */
package com.zenrolio.foundation.android.userinteraction.promotion.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Settings of the features promotion ("what you get") screen. */
public final class BrareDorConfig implements Parcelable {
    public final int titleRes;
    /** Optional highlighted text (string resource) appended to the title; null for none. */
    public final Integer title;
    public final List<Feature> features;
    public final int primaryButtonRes;
    public final int dialogStyle;
    public final boolean isNightModeActive;
    public final boolean hapticSettings;
    public final boolean customHapticProgressionSettings;

    public BrareDorConfig(int titleRes, Integer title, List<Feature> features, int primaryButtonRes, int dialogStyle,
                          boolean isNightModeActive, boolean hapticSettings, boolean customHapticProgressionSettings) {
        this.titleRes = titleRes;
        this.title = title;
        // The list is copied, so later changes to the caller's list do not reach this config. A
        // null list throws here.
        this.features = new ArrayList<>(features);
        this.primaryButtonRes = primaryButtonRes;
        this.dialogStyle = dialogStyle;
        this.isNightModeActive = isNightModeActive;
        this.hapticSettings = hapticSettings;
        this.customHapticProgressionSettings = customHapticProgressionSettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleRes);
        // writeValue records a type tag, so a null title survives the round trip; writeInt could
        // not carry null.
        dest.writeValue(title);
        dest.writeTypedList(features);
        dest.writeInt(primaryButtonRes);
        dest.writeInt(dialogStyle);
        dest.writeInt(isNightModeActive ? 1 : 0);
        dest.writeInt(hapticSettings ? 1 : 0);
        dest.writeInt(customHapticProgressionSettings ? 1 : 0);
    }

    public static final Parcelable.Creator<BrareDorConfig> CREATOR = new Parcelable.Creator<BrareDorConfig>() {
        @Override
        public BrareDorConfig createFromParcel(Parcel in) {
            int titleRes = in.readInt();
            Integer title = (Integer) in.readValue(Integer.class.getClassLoader());
            List<Feature> features = in.createTypedArrayList(Feature.CREATOR);
            // Java evaluates arguments left to right, so the remaining reads fill
            // primaryButtonRes, dialogStyle and the three flags in the order they were written.
            // Each flag travels as 1 or 0 and is read back as != 0.
            return new BrareDorConfig(titleRes, title, features, in.readInt(), in.readInt(), in.readInt() != 0,
                    in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public BrareDorConfig[] newArray(int size) {
            return new BrareDorConfig[size];
        }
    };
}
