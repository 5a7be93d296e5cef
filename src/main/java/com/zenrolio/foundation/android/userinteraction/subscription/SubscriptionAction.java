/*
 * Defines the one-shot actions the subscription screen can receive: going back, finishing a
 * purchase, showing a no-internet dialog, and starting a purchase of a given Product. The first
 * three carry no state and each has a shared instance. StartPurchase carries the product to buy.
 * Every variant overrides equals, hashCode and toString so that actions compare by value.
 */
package com.zenrolio.foundation.android.userinteraction.subscription;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import kotlin.jvm.internal.Intrinsics;

public interface SubscriptionAction {

  public static final class Back implements SubscriptionAction {

    /**
     * Shared instance; the class has no fields, so any two Back objects are equal.
     */
    public static final SubscriptionAction.Back instance = new Back();

    @Override
    public final boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Back)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // A constant hash keeps equal instances hashing alike, which matches an equals that treats
      // every Back as equal.
      return 1265508004;
    }

    @Override
    public final String toString() {
      return "Back";
    }
  }

  public static final class CompletePurchase implements SubscriptionAction {

    public static final SubscriptionAction.CompletePurchase instance = new CompletePurchase();

    @Override
    public final boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof CompletePurchase)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return -1658669161;
    }

    @Override
    public final String toString() {
      return "CompletePurchase";
    }
  }

  public static final class ShowNoInternetDialog implements SubscriptionAction {

    public static final SubscriptionAction.ShowNoInternetDialog instance = new ShowNoInternetDialog();

    @Override
    public final boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ShowNoInternetDialog)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return 9909476;
    }

    @Override
    public final String toString() {
      return "ShowNoInternetDialog";
    }
  }

  public static final class StartPurchase implements SubscriptionAction {

    public final Product product;

    public StartPurchase(Product product) {
      // Rejects a null product up front, so equals, hashCode and toString can use product without
      // null checks.
      Intrinsics.checkNotNullParameter(product, "product");
      this.product = product;
    }

    @Override
    public final boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof StartPurchase)) {
        return false;
      }
      final StartPurchase startPurchase = (StartPurchase) other;
      // Two purchases are equal exactly when their products are equal by Product.equals.
      if (!Intrinsics.areEqual(product, startPurchase.product)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return product.hashCode();
    }

    @Override
    public final String toString() {
      return "StartPurchase(product=" + product + ")";
    }
  }
}
