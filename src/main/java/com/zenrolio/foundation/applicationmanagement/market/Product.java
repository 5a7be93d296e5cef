/*
 * Models store products as a sealed hierarchy: a one-time Purchase and five Subscription periods,
 * each holding only a SKU. Equality, hashing and parcelling all go by the concrete class plus the
 * SKU, so two products with the same SKU but different kinds are distinct. A parcel stores the
 * class name and then the SKU. The shared CREATOR reads them back in that order and rebuilds the
 * matching subclass through create.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import billing.BillingProduct;
import billing.InAppProduct;

/** A store product, identified by its SKU: a one-time purchase or a subscription of a fixed period. */
public abstract sealed class Product implements Parcelable, java.io.Serializable, InAppProduct, BillingProduct,
        purchases.InAppProduct, billing.Purchasable, products.Product {

    private final String sku;

    protected Product(String sku) {
        this.sku = sku;
    }

    /**
     * getSku and getId return the same value.
     */
    public final String getSku() {
        return sku;
    }

    public final String getId() {
        return sku;
    }

    @Override
    public boolean equals(Object other) {
        // The classes must match exactly; Weekly("x") and Monthly("x") are not equal. A null SKU
        // equals only another null SKU of the same class.
        return other != null && other.getClass() == getClass() && Objects.equals(sku, ((Product) other).sku);
    }

    @Override
    public int hashCode() {
        // The class name is hashed with the SKU, so hashing agrees with equals, which also
        // compares classes.
        return Objects.hash(getClass().getName(), sku);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(sku=" + sku + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name is written first because create needs it to choose the subclass before
        // the SKU is read.
        dest.writeString(getClass().getName());
        dest.writeString(sku);
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            // The arguments are evaluated left to right, so the class name is read first and the
            // SKU second, as writeToParcel wrote them.
            return create(in.readString(), in.readString());
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * A kind that names no subclass, including null, throws IllegalArgumentException. A new
     * subclass needs its own line here or it cannot be unparcelled.
     */
    static Product create(String kind, String sku) {
        if (Purchase.class.getName().equals(kind)) return new Purchase(sku);
        if (Subscription.Weekly.class.getName().equals(kind)) return new Subscription.Weekly(sku);
        if (Subscription.Monthly.class.getName().equals(kind)) return new Subscription.Monthly(sku);
        if (Subscription.Trimonthly.class.getName().equals(kind)) return new Subscription.Trimonthly(sku);
        if (Subscription.Semiannual.class.getName().equals(kind)) return new Subscription.Semiannual(sku);
        if (Subscription.Annual.class.getName().equals(kind)) return new Subscription.Annual(sku);
        throw new IllegalArgumentException("Unknown product kind: " + kind);
    }

    /** A one-time (non-consumable) purchase. */
    public static final class Purchase extends Product {
        public Purchase(String sku) {
            super(sku);
        }

        /**
         * Each subclass exposes the shared CREATOR, so unparcelling through any subclass still
         * uses create and the stored class name.
         */
        public static final Parcelable.Creator<Product> CREATOR = Product.CREATOR;
    }

    /** A recurring subscription; the subclass tells the billing period. */
    public abstract static sealed class Subscription extends Product {
        protected Subscription(String sku) {
            super(sku);
        }

        public static final class Weekly extends Subscription {
            public Weekly(String sku) {
                super(sku);
            }

            public static final Parcelable.Creator<Product> CREATOR = Product.CREATOR;
        }

        public static final class Monthly extends Subscription {
            public Monthly(String sku) {
                super(sku);
            }

            public static final Parcelable.Creator<Product> CREATOR = Product.CREATOR;
        }

        public static final class Trimonthly extends Subscription {
            public Trimonthly(String sku) {
                super(sku);
            }

            public static final Parcelable.Creator<Product> CREATOR = Product.CREATOR;
        }

        public static final class Semiannual extends Subscription {
            public Semiannual(String sku) {
                super(sku);
            }

            public static final Parcelable.Creator<Product> CREATOR = Product.CREATOR;
        }

        public static final class Annual extends Subscription {
            public Annual(String sku) {
                super(sku);
            }

            public static final Parcelable.Creator<Product> CREATOR = Product.CREATOR;
        }
    }
}
