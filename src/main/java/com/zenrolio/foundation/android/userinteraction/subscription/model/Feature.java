package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

/** One feature row of a paywall: a (icon drawable), b (title string) and c (summary string) resources. */
public final class Feature extends SerializableParcel {
    public final int a;
    public final int b;
    public final int c;

    public Feature(int icon, int title, int summary) {
        this.a = icon;
        this.b = title;
        this.c = summary;
    }

    public static final Parcelable.Creator<Feature> CREATOR = creator(Feature.class);
}
