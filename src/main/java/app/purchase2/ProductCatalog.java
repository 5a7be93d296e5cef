/*
 * Holds the billing product definitions as static constants, built once in the static initializer.
 * Each product is a one-time Purchase or a weekly, monthly or annual Subscription, identified by
 * its store ID string. Two lists group them: allProducts has three base products and three
 * discounted ones, and hhProducts has three base and three discounted products from a second set
 * of IDs. Other code compares purchases against these constants; PurchaseHandler, for example,
 * checks proForever and hhProForever.
 */
package app.purchase2;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.Arrays;
import java.util.List;

public final class ProductCatalog {
    /**
     * Initialized in its declaration, so it is assigned before the static block runs.
     */
    public static final Product.Purchase removeAds = new Product.Purchase("com.zenrolio.ad.remove");
    public static final Product.Purchase nbo;
    public static final Product.Purchase proForever;
    public static final List<Product> allProducts;
    public static final Product.Subscription.Monthly hhProMonthly;
    public static final Product.Subscription.Annual hhProAnnual;
    public static final Product.Subscription.Weekly photoCalcWeekly;
    public static final Product.Subscription.Monthly photoCalcMonthly;
    public static final Product.Purchase hhProForever;
    public static final Product.Subscription.Monthly photoCalcMonthlyDiscount;
    public static final Product.Subscription.Annual photoCalcAnnualDiscount;
    public static final Product.Purchase photoCalcForeverDiscount;
    public static final List<Product> hhProducts;

    static {
        new Product.Purchase("com.zenrolio.ad.remove");
        nbo = new Product.Purchase("com.zenrolio.nbo");
        Product.Subscription.Monthly proMonthly = new Product.Subscription.Monthly("com.zenrolio.pro.monthly");
        Product.Subscription.Annual proAnnual = new Product.Subscription.Annual("com.zenrolio.pro.yearly");
        proForever = new Product.Purchase("com.zenrolio.pro.forever");
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove throws
        // UnsupportedOperationException. The three discounted products here are reachable only
        // through this list.
        allProducts = Arrays.asList(new Product[]{proMonthly, proAnnual, proForever,
                new Product.Subscription.Monthly("com.zenrolio.fr.monthly.discount30"),
                new Product.Subscription.Annual("com.zenrolio.fr.yearly.discount30"),
                new Product.Purchase("com.zenrolio.fr.forever.discount30")});
        // hhProMonthly, hhProAnnual and hhProForever are also fields, so callers can match them
        // one by one.
        hhProMonthly = new Product.Subscription.Monthly("com.hh.kalkulator.pro.monthly.base");
        new Product.Subscription.Monthly("com.hh.kalkulator.pro.monthly.huawei.base");
        hhProAnnual = new Product.Subscription.Annual("com.hh.kalkulator.pro.yearly.base");
        // photoCalcWeekly and photoCalcMonthly are fields but are placed in neither list.
        photoCalcWeekly = new Product.Subscription.Weekly("com.zenrolio.cp.weekly.photocalc");
        photoCalcMonthly = new Product.Subscription.Monthly("com.zenrolio.cp.monthly.photocalc");
        hhProForever = new Product.Purchase("com.hh.kalkulator.pro.forever.base");
        photoCalcMonthlyDiscount = new Product.Subscription.Monthly("com.zenrolio.cp.monthly.discount30");
        photoCalcAnnualDiscount = new Product.Subscription.Annual("com.zenrolio.cp.yearly.discount30");
        photoCalcForeverDiscount = new Product.Purchase("com.zenrolio.cp.forever.discount30");
        // Must stay after the assignments of every field it lists.
        hhProducts = Arrays.asList(new Product[]{hhProMonthly, hhProAnnual, hhProForever, photoCalcMonthlyDiscount, photoCalcAnnualDiscount, photoCalcForeverDiscount});
    }
}
