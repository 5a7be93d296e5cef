package purchasing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import adcontrol.EntitlementChecker;
import analytics.UsageLogger;
import app.support.SupportBehavior;
import feedback.HapticFeedbackPreferences;
import feedback.SoundFeedbackPreference;
import remoteconfig.RemoteConfigSettings;
import remoteconfig.RemoteConfigSource;
import theme.ThemeSettings;

/**
 * The free app's support actions: the user is pro, and sees no ads, only through products bought
 * through billing (the subscription service's purchase state); nothing else unlocks anything.
 */
public final class PurchaseHandler extends SupportBehavior implements ads.AdPolicy {
    private final Product removeAds;
    private final Product nbo;
    private final Product[] proProducts;
    public final EntitlementChecker entitlementChecker;

    public PurchaseHandler(Activity activity, ThemeSettings themeSettings, RemoteConfigSource remoteConfigSource,
            RemoteConfigSettings remoteConfigSettings, UsageLogger usageLogger,
            HapticFeedbackPreferences hapticFeedbackPreferences, SoundFeedbackPreference soundFeedbackPreference,
            Product removeAds, Product nbo, Product proMonthly, Product proAnnual, Product proForever,
            Product discountMonthly, Product discountAnnual, Product discountForever, Product weekly,
            Product monthly, EntitlementChecker entitlementChecker) {
        // No rating listener is registered in the app, so a shown rating prompt is told to nobody.
        super(activity, themeSettings, remoteConfigSource, remoteConfigSettings, usageLogger,
                hapticFeedbackPreferences, soundFeedbackPreference, removeAds, nbo, proMonthly, proAnnual,
                proForever, discountMonthly, discountAnnual, discountForever, weekly, () -> {
                });
        this.removeAds = removeAds;
        this.nbo = nbo;
        this.proProducts = new Product[]{proMonthly, proAnnual, proForever, discountMonthly, discountAnnual,
                discountForever, weekly, monthly};
        this.entitlementChecker = entitlementChecker;
    }

    /** True when any pro subscription or the lifetime pro purchase has been bought. */
    @Override
    public boolean isPro() {
        for (Product product : proProducts) {
            if (productStore.isPurchased(product)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isUnlocked() {
        return isPro();
    }

    /** No trial state is known besides the purchases, so a user is never taken to be in a trial. */
    @Override
    public boolean isInTrial() {
        return false;
    }

    /** This edition sells pro subscriptions (the ads and promotions follow the subscription set-up). */
    @Override
    public boolean isSubscriptionEnabled() {
        return true;
    }

    /** Pro users never get ads. */
    @Override
    public boolean isAdsAllowed() {
        return !isPro();
    }

    /** Ads run unless the user is pro or bought the ad removal. */
    @Override
    public boolean isAdsEnabled() {
        return isAdsAllowed() && !productStore.isPurchased(removeAds) && !productStore.isPurchased(nbo);
    }

    /** This is the ad-supported (free) edition. */
    @Override
    public boolean isAdSupported() {
        return true;
    }

    /** Banners show wherever ads do (the themes screen asks this). */
    @Override
    public boolean canShowBanner() {
        return shouldShowAds();
    }

    @Override
    public boolean isSupported() {
        return isAdSupported();
    }

    @Override
    public boolean shouldShowAds() {
        return isAdSupported() && isAdsEnabled();
    }

    /** Shows the upgrade: the in-app purchase when billing has it, otherwise the store page. */
    @Override
    public void show() {
        openBuyNowSite();
    }

    /**
     * A view intent for the store page: a URL is opened as it is, a bare package name becomes its
     * Play Store page; the app name and page go in as the campaign referrer.
     */
    @Override
    public Intent buildIntent(String packageName, String appName, String page) {
        String target = packageName == null ? "" : packageName;
        Uri uri = target.contains(":") ? Uri.parse(target)
                : Uri.parse("market://details").buildUpon().appendQueryParameter("id", target)
                        .appendQueryParameter("referrer", "utm_source=" + appName + "&utm_medium=" + page).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The remove-ads purchase screen's config for the placement, themed like the app. */
    @Override
    public PurchaseConfig createPurchaseConfig(String placement) {
        // PurchaseConfig is built only through its Parcelable creator; the fields go in its
        // writeToParcel order.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(removeAds, 0);
            parcel.writeInt(com.zenrolio.calculator.droidphone.R.string.CalculatorPlusName);
            parcel.writeString("");
            parcel.writeString("");
            parcel.writeString("");
            parcel.writeString(placement);
            parcel.writeInt(com.zenrolio.calculator.droidphone.R.style.Theme_Purchase);
            parcel.writeInt(com.zenrolio.calculator.droidphone.R.style.Theme_Dialog_NoInternet);
            parcel.writeInt(appInfo.isDarkTheme() ? 1 : 0);
            parcel.writeInt(userInfo.isVibrationEnabled() ? 1 : 0);
            parcel.writeInt(deviceInfo.isSoundEnabled() ? 1 : 0);
            parcel.setDataPosition(0);
            return PurchaseConfig.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
