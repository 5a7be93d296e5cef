/*
 * Fills in event parameters for a purchase log. It looks up the product's details in the owner's
 * productDetailsMap. When both a formatted price and a micro-unit amount exist, it adds a
 * "currency" string parameter and then a float price; otherwise the params stay unchanged.
 */
package app.billing;

import java.util.LinkedHashMap;

import billing.ProductDetailsUtils;

import com.android.billingclient.api.d_2;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.EventParams;

public final class LogPurchaseCurrencyLambda extends Lambda implements Function1 {

    public final GooglePlayInAppBilling owner;
    public final Product product;

    public LogPurchaseCurrencyLambda(GooglePlayInAppBilling owner, Product product) {
        super(1);
        this.owner = owner;
        this.product = product;
    }

    @Override
    public final Object invoke(Object evtParams) {
        EventParams params = (EventParams) evtParams;
        Intrinsics.checkNotNullParameter(params, "$this$logEvent");

        LinkedHashMap productDetailsMap = this.owner.productDetailsMap;
        Product product = this.product;
        // A product with no cached details adds nothing, and no lookup or fetch happens here.
        var productDetails = (d_2) productDetailsMap.get(product);
        if (productDetails != null) {
            String formattedPrice = ProductDetailsUtils.getFormattedPrice(productDetails, product);
            Long priceAmountMicros = ProductDetailsUtils.getPriceAmountMicros(productDetails, product);
            // Both values must be present; if either is null, both parameters are skipped, so they
            // are never logged half-filled.
            if (formattedPrice != null && priceAmountMicros != null) {
                params.add(params.stringParam("currency", formattedPrice));

                // Micros are millionths of the currency unit, so 1990000 becomes 1.99. A float
                // keeps about seven significant digits, so very large amounts lose precision.
                float p2 = priceAmountMicros.longValue() / 1000000.0F;

                params.add(params.floatParam(p2));
            }
        }

        return Unit.INSTANCE;
    }
}
