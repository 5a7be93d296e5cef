/*
 * Describes which paywall to show as one of three kinds, Standard, Discount and WinBack, each
 * built on a Products value and parcelled through serialization. Each kind adds its own fields.
 * Standard and Discount also implement PromotionsProvider, which getPromotion checks before it
 * picks a plan's promotion by ordinal, so a WinBack always yields null. AppImage sits beside the
 * three kinds as the sized image a Standard paywall shows.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

import java.util.Date;

import app.subscription3.FeaturesProvider;
import app.subscription3.PromotionsProvider;
import ui.subscription2.PlanIndex;
import ui.subscription2.PlanType;

/** The kind of paywall shown, with what each kind needs: standard, discount or win-back. */
public abstract sealed class SubscriptionType2 extends SerializableParcel {

    /**
     * Shared by all three kinds and set once by the constructor; stored as given, with no null
     * check.
     */
    private final Products products;

    protected SubscriptionType2(Products products) {
        this.products = products;
    }

    public Products getProducts() {
        return products;
    }

    /** The promotion of the given plan, or null when this type has none for it. */
    public Promotion getPromotion(PlanType plan) {
        // Only kinds that implement PromotionsProvider have promotions, so for WinBack this
        // returns null for every plan.
        if (!(this instanceof PromotionsProvider)) {
            return null;
        }
        Promotions promotions = ((PromotionsProvider) this).getPromotions();
        // A provider may still hold no Promotions object, which also gives null.
        if (promotions == null) {
            return null;
        }
        // Same ordinal mapping as Products.getProduct: 0 is first, 1 is second and any other
        // ordinal is third. The chosen entry may itself be null.
        switch (plan.ordinal()) {
            case 0:
                return promotions.first;
            case 1:
                return promotions.second;
            default:
                return promotions.third;
        }
    }

    public Promotion getPromotion(PlanIndex plan) {
        // Converts through the PlanType at the same ordinal, so a PlanIndex ordinal past the end
        // of PlanType's values throws.
        return getPromotion(PlanType.values()[plan.ordinal()]);
    }

    /** The app image at the top of a standard paywall and its size. */
    public static final class AppImage extends SerializableParcel {
        public final int resId;
        /**
         * Each side is either a fixed size in dp or wrap-content.
         */
        public final Dimension width;
        public final Dimension height;

        public AppImage(int resId, Dimension width, Dimension height) {
            this.resId = resId;
            this.width = width;
            this.height = height;
        }

        public int getResId() {
            return resId;
        }

        public Dimension getWidth() {
            return width;
        }

        public Dimension getHeight() {
            return height;
        }

        public static final Parcelable.Creator<AppImage> CREATOR = creator(AppImage.class);
    }

    public static final class Standard extends SubscriptionType2 implements PromotionsProvider, FeaturesProvider {
        public final AppImage appImage;
        /**
         * The boxed Integer fields here may be null, unlike the primitive percent fields of the
         * other kinds.
         */
        public final Integer subtitle;
        public final Features features;
        public final Integer backgroundResId;
        public final Promotions promotions;

        public Standard(Products products, AppImage appImage, Integer subtitle, Features features,
                        Integer backgroundResId, Promotions promotions) {
            super(products);
            this.appImage = appImage;
            this.subtitle = subtitle;
            this.features = features;
            this.backgroundResId = backgroundResId;
            this.promotions = promotions;
        }

        public AppImage getAppImage() {
            return appImage;
        }

        public Integer getSubtitle() {
            return subtitle;
        }

        @Override
        public Features getFeatures() {
            return features;
        }

        public Integer getBackgroundResId() {
            return backgroundResId;
        }

        @Override
        public Promotions getPromotions() {
            return promotions;
        }

        public static final Parcelable.Creator<Standard> CREATOR = creator(Standard.class);
    }

    public static final class Discount extends SubscriptionType2 implements PromotionsProvider, FeaturesProvider {
        public final int percent;
        public final Features features;
        public final Integer backgroundResId;
        /**
         * The Date reference is stored as given, so a later change to that Date object shows
         * through this value until it is parcelled.
         */
        public final Date expirationDate;
        public final Promotions promotions;

        public Discount(Products products, int percent, Features features, Integer backgroundResId,
                        Date expirationDate, Promotions promotions) {
            super(products);
            this.percent = percent;
            this.features = features;
            this.backgroundResId = backgroundResId;
            this.expirationDate = expirationDate;
            this.promotions = promotions;
        }

        public int getPercent() {
            return percent;
        }

        @Override
        public Features getFeatures() {
            return features;
        }

        public Integer getBackgroundResId() {
            return backgroundResId;
        }

        public Date getExpirationDate() {
            return expirationDate;
        }

        @Override
        public Promotions getPromotions() {
            return promotions;
        }

        public static final Parcelable.Creator<Discount> CREATOR = creator(Discount.class);
    }

    /**
     * Implements only FeaturesProvider, so it carries features and a percent but no promotions,
     * background or expiration date.
     */
    public static final class WinBack extends SubscriptionType2 implements FeaturesProvider {
        public final int percent;
        public final Features features;

        public WinBack(Products products, int percent, Features features) {
            super(products);
            this.percent = percent;
            this.features = features;
        }

        public int getPercent() {
            return percent;
        }

        @Override
        public Features getFeatures() {
            return features;
        }

        public static final Parcelable.Creator<WinBack> CREATOR = creator(WinBack.class);
    }
}
