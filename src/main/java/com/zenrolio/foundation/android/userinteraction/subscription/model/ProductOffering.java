/*
 * Holds one paywall product with the texts shown for it, and parcels itself field by field, unlike
 * the model values that go through serialization. The getters read the five fields, several of
 * them under more than one name, and getTrialPrice derives a zero price from the store price text.
 * Equality and hashing cover all five fields.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.zenrolio.foundation.applicationmanagement.market.Product;

/** One product shown on the paywall: its store price, its period texts and the trial length in days. */
public final class ProductOffering implements Parcelable {

    public final Product product;
    public final String price;
    /** The period as shown on a plan button, with line breaks ("1\nyear"). */
    public final String plan;
    /** The same period on one line ("1 year"). */
    public final String planDescription;
    public final int trialDays;

    public ProductOffering(Product product, String price, String plan, String planDescription, int trialDays) {
        this.product = product;
        this.price = price;
        this.plan = plan;
        this.planDescription = planDescription;
        this.trialDays = trialDays;
    }

    public Product getProduct() {
        return product;
    }

    public String getPrice() {
        return price;
    }

    public String getPlan() {
        return plan;
    }

    /**
     * Returns the same text as getPlan and getTitle.
     */
    public String getPlanText() {
        return plan;
    }

    public String getTitle() {
        return plan;
    }

    /** The price during the free trial: the store price at zero ("$24.99" gives "$0.00"). */
    public String getTrialPrice() {
        // The first run of digits becomes a single 0, so no leading zeros are left; then every
        // remaining digit becomes 0, which keeps the decimal places. Currency signs and separators
        // stay as they are, so "$24.99" becomes "$0.99" and then "$0.00".
        return price.replaceFirst("[0-9]+", "0").replaceAll("[0-9]", "0");
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public int getTrialDays() {
        return trialDays;
    }

    /**
     * Same value as getTrialDays.
     */
    public int getTrialPeriod() {
        return trialDays;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductOffering)) return false;
        ProductOffering o = (ProductOffering) other;
        // Objects.equals lets any of the object fields be null; trialDays is compared as a
        // primitive.
        return trialDays == o.trialDays && Objects.equals(product, o.product) && Objects.equals(price, o.price)
                && Objects.equals(plan, o.plan) && Objects.equals(planDescription, o.planDescription);
    }

    @Override
    public int hashCode() {
        return Objects.hash(product, price, plan, planDescription, trialDays);
    }

    @Override
    public String toString() {
        return "ProductOffering(product=" + product + ", price=" + price + ", plan=" + plan
                + ", planDescription=" + planDescription + ", trialDays=" + trialDays + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in CREATOR: product, price, plan,
        // planDescription, trialDays.
        dest.writeParcelable(product, flags);
        dest.writeString(price);
        dest.writeString(plan);
        dest.writeString(planDescription);
        dest.writeInt(trialDays);
    }

    public static final Parcelable.Creator<ProductOffering> CREATOR = new Parcelable.Creator<ProductOffering>() {
        @Override
        public ProductOffering createFromParcel(Parcel in) {
            Product product = in.readParcelable(Product.class.getClassLoader());
            // The strings and the int are read inside the constructor's argument list, which Java
            // evaluates left to right, so they land in price, plan, planDescription and trialDays
            // in that order.
            return new ProductOffering(product, in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public ProductOffering[] newArray(int size) {
            return new ProductOffering[size];
        }
    };
}
