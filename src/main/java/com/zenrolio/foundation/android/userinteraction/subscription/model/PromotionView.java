/*
 * Holds the three resource ids of a promoted feature row as plain ints and parcels them through
 * serialization. The class makes no checks, so any int, zero included, is passed on as given to
 * whatever loads the resources.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

/** One promoted feature row of a paywall: icon, title and description resources. */
public final class PromotionView extends SerializableParcel {
    public final int iconResId;
    public final int titleResId;
    public final int descriptionResId;

    public PromotionView(int iconResId, int titleResId, int descriptionResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public static final Parcelable.Creator<PromotionView> CREATOR = creator(PromotionView.class);
}
