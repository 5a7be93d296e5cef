/*
 * Holds the state and one-time events for the subscription screen, built from a
 * SubscriptionConfig2. Construction sets up an event channel exposed as eventsFlow and a UiState
 * flow starting at UiState.Empty, records the creation time, and reports a subscription-opened
 * analytics event with the plan's promotions. createOffering turns a plan type into a PlanUiModel
 * by reading prices, trials and promotion data from the offerings list, which must already hold
 * the relevant products. onBillingFailure reports connection and query failures and sends a
 * ShowNoInternetDialog action through the channel.
 */
package com.zenrolio.foundation.android.userinteraction.subscription;

import helpers.Helpers;

import androidx.lifecycle.ViewModel;

import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductWithDiscount;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotions;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2;
import com.zenrolio.foundation.android.userinteraction.subscription.view.OfferBadge;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import analytics.EventParam;
import analytics.RedistributionEvent;

import app.subscription3.PromotionsProvider;

import kotlin.NoWhenBranchMatchedException;

import logging.EventTracker;
import logging.IgnoreScopeLambda;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import hashing.HashCodes;

import text.MatchResult;
import text.Regex;
import text.StringsKt;

import billing.BillingError;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ui.subscription2.PeriodUnit;
import ui.subscription2.PlanType;
import ui.subscription2.PlanUiModel;
import ui.subscription2.RecurrenceType;
import ui.subscription2.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionViewModel extends ViewModel {

  public final SubscriptionConfig2 config;

  /**
   * Wall-clock time of construction in milliseconds, set once in the constructor.
   */
  public final long createdAtMillis;

  /**
   * Buffered channel that suspends senders when it is full; onBillingFailure uses the
   * non-suspending offer instead.
   */
  public final Channel<SubscriptionAction> events;

  /**
   * receiveAsFlow delivers each action to just one collector, and an action sent while nobody
   * collects waits in the buffer.
   */
  public final Flow<SubscriptionAction> eventsFlow;

  public final StateFlow<UiState> stateFlow;

  /**
   * Writable source behind stateFlow, which exposes the same state read-only.
   */
  public final MutableStateFlow<UiState> mutableState;

  /**
   * Starts empty. createOffering throws NoSuchElementException until this list holds an offering
   * for the requested plan's product.
   */
  public List<SubscriptionViewModel.ProductOffering> offerings;

  public SubscriptionViewModel(SubscriptionConfig2 config)
  {
    super();
    Intrinsics.checkNotNullParameter(config, "config");
    this.config = config;
    offerings = CollectionsKt.emptyList();
    events = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
    eventsFlow = FlowKt.receiveAsFlow(events);
    final Object initialState = UiState.Empty;
    mutableState = StateFlowKt.MutableStateFlow((UiState) initialState);
    stateFlow = FlowKt.asStateFlow(mutableState);
    createdAtMillis = System.currentTimeMillis();
    final SubscriptionType2 type = config.getType();
    List<Promotion> promotions = null;
    // Only subscription types that provide promotions contribute them; the Promotions value is
    // flattened in first, second, third order, and any other type yields an empty list.
    if (type instanceof PromotionsProvider) {
      final Promotions promotions2 = ((PromotionsProvider) type).getPromotions();
      Intrinsics.checkNotNullParameter(promotions2, "<this>");
      promotions = CollectionsKt.listOf(new Promotion[] {promotions2.first, promotions2.second, promotions2.third});
    }
    if (promotions == null) {
      promotions = CollectionsKt.emptyList();
    }
    // The opening event and the two log calls fire once per view model instance, at construction.
    final RedistributionEvent redistributionEvent = common.SubscriptionEvents.createSubscriptionOpenedEvent(promotions, config.getPlacement(), config.getAnalyticsType());
    EventTracker.dispatch(redistributionEvent);
    EventTracker.log("view_item", IgnoreScopeLambda.INSTANCE);
    EventTracker.log("add_to_cart", IgnoreScopeLambda.INSTANCE);
  }

  /**
   * Builds the display model for one plan: the shown price, an optional crossed-out original
   * price, the recurrence, the trial length and a badge. The shown product is the discounted
   * product when findDiscount returns one, otherwise the regular product. The regular product
   * becomes originalProduct only in the discounted case. Throws NoSuchElementException when
   * offerings lacks the shown product, or lacks originalProduct when that price is needed.
   */
  public final PlanUiModel createOffering(final SubscriptionType2 type, final PlanType planType) {
    final ProductWithDiscount discountResult = Helpers.findDiscount(type.getProducts(), planType);
    final Product discountedProduct = discountResult.getDiscountedProduct();
    final Product shownProduct = discountedProduct == null ? discountResult.getRegularProduct() : discountedProduct;
    final Product regularProduct = discountResult.getRegularProduct();
    final Product replacedProduct = discountResult.getDiscountedProduct() == null ? null : regularProduct;
    final Pair<Product, Product> pair = new Pair<>(shownProduct, replacedProduct);
    final Product mainProduct = (Product) pair.getFirst();
    final Product originalProduct = (Product) pair.getSecond();
    // The first offering for mainProduct supplies the shown price; if no offering matches, the
    // method throws after the loop.
    for (ProductOffering offering : offerings) {
      if (Intrinsics.areEqual(offering.product, mainProduct)) {
        final String price = offering.price;
        final Promotion promotion = Helpers.findPromotion(type, planType);
        final Promotion.Discount discount;
        if (promotion instanceof Promotion.Discount) {
          discount = (Promotion.Discount) promotion;
        } else {
          discount = null;
        }
        String originalPrice;
        resolved: {
          // A Discount promotion with a percent is tried first, rebuilding the original price from
          // the discounted one. If that yields nothing, the fallback below uses originalProduct's
          // own listed price.
          if (discount != null) {
            final Iterator<ProductOffering> iterator = offerings.iterator();
            ProductOffering discountedOffering;
            do {
              if (!iterator.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
              }
              discountedOffering = iterator.next();
            } while (!Intrinsics.areEqual(discountedOffering.product, mainProduct));
            Integer percent = discount.percent;
            // 100% is handled like having no percent, because (100 - 100) / 100 would make the
            // division below divide by zero.
            if (percent.intValue() == 100) {
              percent = null;
            }
            if (percent != null) {
              final int percentValue = percent;
              final String discountedPrice = discountedOffering.price;
              Intrinsics.checkNotNullParameter(discountedPrice, "price");
              // Example: priceMicros 4990000 gives 4.99. With percent 30, 4.99 / 0.7 = 7.1285...,
              // which times 100 is 712.85..., and the long cast gives 712, so fullPrice is 7.12.
              // The cast drops digits rather than rounding.
              final double priceValue = discountedOffering.priceMicros / 1E06;
              // price before the discount, truncated to two decimals
              final double fullPrice = (long) (priceValue / ((100 - percentValue) / 100.0) * 100) / 100.0;
              // Finds the numeric part of the store's price string: groups of 1–3 digits joined by
              // an optional comma, dot or space. In "$4.99" it matches "4.99".
              final MatchResult numberMatch = Regex.find(new Regex("([0-9]{1,3}[,. ]?)+[0-9]{1,3}"), discountedPrice);
              if (numberMatch != null) {
                final String number = numberMatch.matcher.group();
                Intrinsics.checkNotNullExpressionValue(number, "group(...)");
                MatchResult groupingMatch;
                String groupingSeparator;
                // A grouping separator is looked for only when the amount is at least 1000. For
                // example, "1.299,00" yields "." from its first digit group.
                if (priceValue >= 1000.0 && (groupingMatch = Regex.find(new Regex("^[0-9]{1,3}([,. ])"), number)) != null) {
                  groupingSeparator = groupingMatch.getGroupValues().get(1);
                } else {
                  groupingSeparator = null;
                }
                // The separator before the trailing digits is taken as the decimal separator: ","
                // in "1.299,00" and "." in "4.99".
                final MatchResult decimalMatch = Regex.find(new Regex("([,. ])[0-9]+$"), number);
                String decimalSeparator;
                if (decimalMatch != null) {
                  decimalSeparator = decimalMatch.getGroupValues().get(1);
                } else {
                  decimalSeparator = null;
                }
                // the same separator as the grouping one is not a decimal separator
                if (Intrinsics.areEqual(decimalSeparator, groupingSeparator)) {
                  decimalSeparator = null;
                }
                // No decimal separator gives "#,###" (a whole number), a decimal separator without
                // grouping gives "#.00", and both give "#,###.00". For example, "4.99" selects
                // "#.00", and fullPrice 7.12 formats as "7.12".
                final String pattern = decimalSeparator == null ? "#,###" : groupingSeparator == null ? "#.00" : "#,###.00";
                // Locale.ROOT supplies fixed defaults, which are overridden by the separators
                // found in the store price so the output matches its style.
                final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
                if (groupingSeparator != null) {
                  if (groupingSeparator.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                  }
                  symbols.setGroupingSeparator(groupingSeparator.charAt(0));
                }
                if (decimalSeparator != null) {
                  if (decimalSeparator.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                  }
                  symbols.setDecimalSeparator(decimalSeparator.charAt(0));
                }
                final String formatted = new DecimalFormat(pattern, symbols).format(fullPrice);
                Intrinsics.checkNotNull(formatted);
                // Only the numeric part is swapped, keeping the currency symbol and spacing, so
                // "$4.99" becomes "$7.12".
                originalPrice = StringsKt.replace(discountedPrice, number, formatted);
              } else {
                originalPrice = null;
              }
            } else {
              originalPrice = null;
            }
            if (originalPrice != null) {
              break resolved;
            }
          }
          // Fallback when no price could be rebuilt from a discount percent: use originalProduct's
          // listed price, or leave originalPrice null when no product was replaced.
          if (originalProduct != null) {
            final Iterator<ProductOffering> iterator = offerings.iterator();
            ProductOffering originalOffering;
            do {
              if (!iterator.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
              }
              originalOffering = iterator.next();
            } while (!Intrinsics.areEqual(originalOffering.product, originalProduct));
            originalPrice = originalOffering.price;
          } else {
            originalPrice = null;
          }
        }
        final RecurrenceType recurrenceType;
        // One-time purchases map to OneTime, and each subscription period class maps to its
        // PeriodUnit. Any other Product subtype throws NoWhenBranchMatchedException.
        if (mainProduct instanceof Product.Purchase) {
          recurrenceType = RecurrenceType.OneTime.instance;
        } else {
          if (!(mainProduct instanceof Product.Subscription)) {
            throw new NoWhenBranchMatchedException();
          }
          final PeriodUnit period;
          if (mainProduct instanceof Product.Subscription.Weekly) {
            period = PeriodUnit.WEEKLY;
          } else if (mainProduct instanceof Product.Subscription.Monthly) {
            period = PeriodUnit.MONTHLY;
          } else if (mainProduct instanceof Product.Subscription.Trimonthly) {
            period = PeriodUnit.TRIMONTHLY;
          } else if (mainProduct instanceof Product.Subscription.Semiannual) {
            period = PeriodUnit.SEMIANNUALLY;
          } else {
            if (!(mainProduct instanceof Product.Subscription.Annual)) {
              throw new NoWhenBranchMatchedException();
            }
            period = PeriodUnit.ANNUALLY;
          }
          recurrenceType = new RecurrenceType.Recurring(period);
        }
        // Finds the first offering for mainProduct again, the same one the outer loop matched, to
        // read its trial length.
        for (ProductOffering trialOffering : offerings) {
          if (Intrinsics.areEqual(trialOffering.product, mainProduct)) {
            final int trial = trialOffering.trial;
            // The badge follows the plan's promotion: Popular, Discount carrying its percent, or
            // BestOffer. No promotion means no badge.
            final Promotion badgePromotion = Helpers.findPromotion(type, planType);
            final OfferBadge badge;
            if (badgePromotion != null) {
              if (badgePromotion instanceof Promotion.Popular) {
                badge = OfferBadge.Popular.INSTANCE;
              } else if (badgePromotion instanceof Promotion.Discount) {
                badge = new OfferBadge.Discount(((Promotion.Discount) badgePromotion).percent);
              } else {
                if (!(badgePromotion instanceof Promotion.BestOffer)) {
                  throw new NoWhenBranchMatchedException();
                }
                badge = OfferBadge.BestOffer.INSTANCE;
              }
            } else {
              badge = null;
            }
            return new PlanUiModel(price, originalPrice, recurrenceType, trial, badge);
          }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
      }
    }
    throw new NoSuchElementException("Collection contains no element matching the predicate.");
  }

  /**
   * Only FailedToConnect and FailedToQuery are handled, and any other BillingError is ignored. For
   * those two, an open-error analytics event with placement and type is sent before the dialog
   * action is queued.
   */
  public final void onBillingFailure(final BillingError error) {
    if (error == BillingError.FailedToConnect || error == BillingError.FailedToQuery) {
      final String placement = config.getPlacement();
      Intrinsics.checkNotNullParameter(placement, "placement");
      final String analyticsType = config.getAnalyticsType();
      Intrinsics.checkNotNullParameter(analyticsType, "subscriptionType");
      String name = "SubscriptionOpenError";
      final RedistributionEvent redistributionEvent = new RedistributionEvent(
          name,
          new EventParam<>(placement, "placement"),
          new EventParam<>(analyticsType, "type"));
      EventTracker.dispatch(redistributionEvent);
      // offer does not suspend, so it works from this plain method; if the channel's buffer is
      // full, the action is not queued.
      events.offer(SubscriptionAction.ShowNoInternetDialog.instance);
    }
  }

  /**
   * Store data for one product as shown on screen: the trial length, the formatted price string,
   * the price in micros (millionths of the currency unit) and its plan type. Equality covers all
   * five fields.
   */
  public static final class ProductOffering {
    public final Product product;

    public final int trial;

    public final String price;

    public final long priceMicros;

    public final PlanType index;

    public ProductOffering(Product product, final int trial, String price, final long priceMicros, PlanType index) {
      super();
      Intrinsics.checkNotNullParameter(product, "product");
      Intrinsics.checkNotNullParameter(price, "price");
      Intrinsics.checkNotNullParameter(index, "index");
      this.product = product;
      this.trial = trial;
      this.price = price;
      this.priceMicros = priceMicros;
      this.index = index;
    }

    @Override
    public final boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ProductOffering)) {
        return false;
      }
      final ProductOffering productOffering = (ProductOffering) other;
      if (!Intrinsics.areEqual(product, productOffering.product)) {
        return false;
      }
      else {
        if (trial != productOffering.trial) {
          return false;
        }
        else {
          if (!Intrinsics.areEqual(price, productOffering.price)) {
            return false;
          }
          if (priceMicros != productOffering.priceMicros) {
            return false;
          }
          return index == productOffering.index;
        }
      }
    }

    @Override
    public final int hashCode() {
      // A 31-multiplier chain over the fields in declaration order; the long priceMicros is folded
      // by an XOR of its high and low 32 bits.
      int hash = (product.hashCode() * 31 + trial) * 31;
      int priceHash = HashCodes.combine(price, hash, 31);
      long micros = priceMicros;
      return index.hashCode() + (priceHash + (int) (micros ^ (micros >>> 32))) * 31;
    }

    @Override
    public final String toString() {
      return "ProductOffering(product=" + product + ", trial=" + trial + ", price=" + price + ", priceMicros=" + priceMicros + ", index=" + index + ")";
    }
  }
}
