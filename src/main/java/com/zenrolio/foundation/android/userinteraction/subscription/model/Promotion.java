/*
 * A sealed set of three badge kinds, parcelled through serialization; only Discount carries data.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

/** The badge a plan is promoted with: a discount percent, "popular" or "best offer". */
public abstract sealed class Promotion extends SerializableParcel {

    public static final class Discount extends Promotion {
        /**
         * Boxed, so it may be null.
         */
        public final Integer percent;

        public Discount(Integer percent) {
            this.percent = percent;
        }

        public Integer getPercent() {
            return percent;
        }

        public static final Parcelable.Creator<Discount> CREATOR = creator(Discount.class);
    }

    /**
     * Popular and BestOffer have no fields and don't override equals, so tell them apart with
     * instanceof rather than by comparing instances.
     */
    public static final class Popular extends Promotion {
        public static final Parcelable.Creator<Popular> CREATOR = creator(Popular.class);
    }

    public static final class BestOffer extends Promotion {
        public static final Parcelable.Creator<BestOffer> CREATOR = creator(BestOffer.class);
    }
}
