package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

/** The promotions of the three plans of a paywall; an entry is null when its plan has none. */
public final class Promotions extends SerializableParcel {
    public final Promotion first;
    public final Promotion second;
    public final Promotion third;

    public Promotions(Promotion first, Promotion second, Promotion third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static final Parcelable.Creator<Promotions> CREATOR = creator(Promotions.class);
}
