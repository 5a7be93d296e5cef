/*
 * Describes one launch of the rating screen and moves it through a Parcel: the store Intent, an
 * optional purchase config, layout and style choices, feedback, sound and vibration switches, and
 * the prefix under which rating state is kept. Most fields are final and set by the constructor.
 * skipAnimation and openEmailDirectly are mutable and set afterwards, so copy and CREATOR both
 * carry them over by hand. writeToParcel and CREATOR must keep the same order of eighteen values,
 * with the two mutable flags last.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

/** Settings of the rating screen: where a good rating leads, its look and feel, and where its state is kept. */
public final class RatingConfig implements Parcelable {

    /** Opens the app's store page when the user gives a high rating. */
    public final Intent storeIntent;
    public final int themeResId;
    public final PurchaseConfig purchaseConfig;
    /** True when the user opened the screen from a menu rather than from an automatic prompt. */
    public final boolean isManual;
    /** Ratings above this go to the store; the others to feedback. */
    public final int minStoreRating;
    /**
     * Stored as given, not copied, so the caller's list and this config share one instance;
     * getTags returns that same instance.
     */
    public final List<String> emailParams;
    public final int layoutVariant;
    public final boolean isBottomSheet;
    public final int styleVariant;
    public final boolean isDarkTheme;
    public final boolean isFiveStarPreselected;
    public final boolean isVibrationEnabled;
    public final boolean isSoundEnabled;
    public final boolean debugMode;
    /** Prefix of the keys the rating state is stored under. */
    public final String storagePrefix;
    public final boolean showFeedback;
    /** Skips the screen's enter transition. */
    public boolean skipAnimation;
    /** Makes the feedback flow send its e-mail at once instead of opening the feedback screen. */
    public boolean openEmailDirectly;

    /**
     * Sixteen positional parameters; skipAnimation and openEmailDirectly start as false.
     */
    public RatingConfig(Intent storeIntent, int themeResId, PurchaseConfig purchaseConfig, boolean isManual,
                        int ratingThreshold, List<String> emailParams, int layoutVariant, boolean isBottomSheet,
                        int styleVariant, boolean isDarkTheme, boolean isFiveStarPreselected,
                        boolean isVibrationEnabled, boolean isSoundEnabled, boolean debugMode, String storagePrefix,
                        boolean showFeedback) {
        this.storeIntent = storeIntent;
        this.themeResId = themeResId;
        this.purchaseConfig = purchaseConfig;
        this.isManual = isManual;
        // The constructor parameter ratingThreshold is stored in minStoreRating. The Builder
        // default for it is 4.
        this.minStoreRating = ratingThreshold;
        this.emailParams = emailParams;
        this.layoutVariant = layoutVariant;
        this.isBottomSheet = isBottomSheet;
        this.styleVariant = styleVariant;
        this.isDarkTheme = isDarkTheme;
        this.isFiveStarPreselected = isFiveStarPreselected;
        this.isVibrationEnabled = isVibrationEnabled;
        this.isSoundEnabled = isSoundEnabled;
        this.debugMode = debugMode;
        this.storagePrefix = storagePrefix;
        this.showFeedback = showFeedback;
    }

    /**
     * The storage name is the prefix itself, with nothing appended.
     */
    public String getStorageName() {
        return storagePrefix;
    }

    /** Tags of the feedback e-mail. */
    public List<String> getTags() {
        return emailParams;
    }

    /** The same settings with another night mode, feedback flag and five-star preselection. */
    public RatingConfig copy(boolean isDarkTheme, boolean showFeedback, boolean isFiveStarPreselected) {
        // copy takes (isDarkTheme, showFeedback, isFiveStarPreselected), while the constructor
        // takes isFiveStarPreselected right after isDarkTheme and showFeedback last. Keep that
        // order in mind when editing this call.
        RatingConfig copy = new RatingConfig(storeIntent, themeResId, purchaseConfig, isManual, minStoreRating, emailParams,
                layoutVariant, isBottomSheet, styleVariant, isDarkTheme, isFiveStarPreselected, isVibrationEnabled,
                isSoundEnabled, debugMode, storagePrefix, showFeedback);
        // The two mutable flags are not constructor parameters, so without these assignments they
        // would reset to false in the copy.
        copy.skipAnimation = skipAnimation;
        copy.openEmailDirectly = openEmailDirectly;
        return copy;
    }

    /** Collects the settings a caller chooses; the others keep their defaults. */
    public static final class Builder {
        /**
         * storeIntent is fixed at construction, and every other field is public and mutable.
         * ratingThreshold starts at 4, emailParams at a new empty list and storagePrefix as
         * initialised below; the rest keep Java defaults.
         */
        public final Intent storeIntent;
        public int theme;
        public PurchaseConfig purchaseConfig;
        public boolean isManual;
        public int ratingThreshold = 4;
        public List<String> emailParams = new ArrayList<>();
        public int layoutVariant;
        public int styleVariant;
        public boolean darkTheme;
        public boolean vibrationEnabled;
        public boolean soundEnabled;
        public String storagePrefix = "";

        public Builder(Intent storeIntent) {
            this.storeIntent = storeIntent;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object. A null storeIntent or
        // purchaseConfig is written as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(storeIntent, flags);
        dest.writeInt(themeResId);
        dest.writeParcelable(purchaseConfig, flags);
        dest.writeInt(isManual ? 1 : 0);
        dest.writeInt(minStoreRating);
        // writeStringList also handles a null list, which createStringArrayList reads back as
        // null.
        dest.writeStringList(emailParams);
        dest.writeInt(layoutVariant);
        dest.writeInt(isBottomSheet ? 1 : 0);
        dest.writeInt(styleVariant);
        dest.writeInt(isDarkTheme ? 1 : 0);
        dest.writeInt(isFiveStarPreselected ? 1 : 0);
        dest.writeInt(isVibrationEnabled ? 1 : 0);
        dest.writeInt(isSoundEnabled ? 1 : 0);
        dest.writeInt(debugMode ? 1 : 0);
        dest.writeString(storagePrefix);
        dest.writeInt(showFeedback ? 1 : 0);
        // The mutable flags go last so CREATOR can read them after building the object through the
        // constructor.
        dest.writeInt(skipAnimation ? 1 : 0);
        dest.writeInt(openEmailDirectly ? 1 : 0);
    }

    public static final Parcelable.Creator<RatingConfig> CREATOR = new Parcelable.Creator<RatingConfig>() {
        @Override
        public RatingConfig createFromParcel(Parcel in) {
            // The reads mirror writeToParcel one for one. Each class loader lets the Parcel
            // resolve the Parcelable class it recorded.
            Intent storeIntent = in.readParcelable(Intent.class.getClassLoader());
            int themeResId = in.readInt();
            PurchaseConfig purchaseConfig = in.readParcelable(PurchaseConfig.class.getClassLoader());
            boolean isManual = in.readInt() != 0;
            int ratingThreshold = in.readInt();
            List<String> emailParams = in.createStringArrayList();
            int layoutVariant = in.readInt();
            boolean isBottomSheet = in.readInt() != 0;
            int styleVariant = in.readInt();
            boolean isDarkTheme = in.readInt() != 0;
            boolean isFiveStarPreselected = in.readInt() != 0;
            boolean isVibrationEnabled = in.readInt() != 0;
            boolean isSoundEnabled = in.readInt() != 0;
            boolean debugMode = in.readInt() != 0;
            String storagePrefix = in.readString();
            boolean showFeedback = in.readInt() != 0;
            RatingConfig config = new RatingConfig(storeIntent, themeResId, purchaseConfig, isManual, ratingThreshold, emailParams,
                    layoutVariant, isBottomSheet, styleVariant, isDarkTheme, isFiveStarPreselected, isVibrationEnabled,
                    isSoundEnabled, debugMode, storagePrefix, showFeedback);
            // Assigned on the built object, matching the last two writes.
            config.skipAnimation = in.readInt() != 0;
            config.openEmailDirectly = in.readInt() != 0;
            return config;
        }

        @Override
        public RatingConfig[] newArray(int size) {
            return new RatingConfig[size];
        }
    };
}
