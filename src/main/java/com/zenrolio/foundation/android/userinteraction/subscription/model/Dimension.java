package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

/** A view dimension of a paywall image: a fixed size in dp, or wrap-content. */
public abstract sealed class Dimension extends SerializableParcel {

    public static final class Fixed extends Dimension {
        public final float value;

        public Fixed(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        public static final Parcelable.Creator<Fixed> CREATOR = creator(Fixed.class);
    }

    public static final class WrapContent extends Dimension {
        public static final Parcelable.Creator<WrapContent> CREATOR = creator(WrapContent.class);
    }
}
