/*
 * Opens the pro upgrade screens: the subscription screen and the congratulations screen. matches
 * returns false for pro users. Otherwise it adds promotion rows from three parallel resource
 * arrays to each product's list, checks that no list is shorter than the longest, copies the
 * builder fields into a SubscriptionConfig and starts SubscriptionActivity for a result. accept
 * dispatches an analytics event, then starts CongratulationsActivity with a fade transition. isSet
 * runs matches on the activity given at construction. The theme, haptic and sound preferences feed
 * both screens.
 */
package app.subscription;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.zenrolio.calculator.droidphone.freecalculatorplusresources.R;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsActivity;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.model.InAppProducts;
import com.zenrolio.foundation.android.userinteraction.subscription.model.PromotionView;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import analytics.RedistributionEvent;
import app.purchase2.ProductCatalog;
import app.subscription3.SubscriptionType;
import app.subscription4.SessionState;
import app.subscription4.SubscriptionStore;
import app.support.SupportActions;
import logging.EventTracker;
import settings.SettingsStore;
import theme.ThemeSettings;
import feedback.HapticFeedbackPreferences;
import feedback.SoundFeedbackPreference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the activity and the preference sources; the preference values are read each time a screen
 * opens, not cached.
 */
public final class SubscriptionPromotionHandler implements SubscriptionStore {

    public static final Companion companion = new Companion(null);
    public final Activity activity;
    public final SessionState subscriptionPromotionSettings;
    public final SupportActions supportBehavior;
    public final ThemeSettings themePreferences;
    public final HapticFeedbackPreferences hapticFeedbackPreferences;
    public final SoundFeedbackPreference soundFeedbackPreference;
    public final SettingsStore applicationSettings;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Every argument is checked for null first, so a missing dependency fails at construction
     * rather than when a screen opens.
     */
    public SubscriptionPromotionHandler(Activity activity, SupportActions supportBehavior, SessionState subscriptionPromotionSettings, ThemeSettings themePreferences, HapticFeedbackPreferences hapticFeedbackPreferences, SoundFeedbackPreference soundFeedbackPreference, SettingsStore applicationSettings) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(supportBehavior, "supportBehavior");
        Intrinsics.checkNotNullParameter(subscriptionPromotionSettings, "subscriptionPromotionSettings");
        Intrinsics.checkNotNullParameter(themePreferences, "themePreferences");
        Intrinsics.checkNotNullParameter(hapticFeedbackPreferences, "hapticFeedbackPreferences");
        Intrinsics.checkNotNullParameter(soundFeedbackPreference, "soundFeedbackPreference");
        Intrinsics.checkNotNullParameter(applicationSettings, "applicationSettings");
        this.activity = activity;
        this.supportBehavior = supportBehavior;
        this.subscriptionPromotionSettings = subscriptionPromotionSettings;
        this.themePreferences = themePreferences;
        this.hapticFeedbackPreferences = hapticFeedbackPreferences;
        this.soundFeedbackPreference = soundFeedbackPreference;
        this.applicationSettings = applicationSettings;
    }
    @Override
    public final boolean matches(Object activity, String placement) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(placement, "placement");
        SupportActions supportActions = this.supportBehavior;
        if (supportActions.isPro()) {
            return false;
        }
        boolean isOnboardingOrWhatsNew = Intrinsics.areEqual(placement, "onboarding") || Intrinsics.areEqual(placement, "whatsNewScreen");
        Activity targetActivity = (Activity) activity;
        SubscriptionActivity.Companion companion = SubscriptionActivity.Companion;
        // Read once; it decides below whether the no-ads row is dropped.
        boolean isTrial = supportActions.isInTrial();
        SubscriptionType type = SubscriptionType.NEW_B;
        // For example, placement "onboarding" or "whatsNewScreen" picks
        // Theme_Subscription_CalcPlus_Promotion, while any other placement, such as "settings",
        // picks Theme_Subscription_CalcPlus; the comparison is exact and case-sensitive.
        int style = isOnboardingOrWhatsNew ? R.style.Theme_Subscription_CalcPlus_Promotion : R.style.Theme_Subscription_CalcPlus;
        int appName = R.string.CalculatorPlusName;
        // The three products are static catalog values; each null check throws at once if a
        // product is unset.
        Product.Subscription.Monthly monthly = ProductCatalog.hhProMonthly;
        Intrinsics.checkNotNullExpressionValue(monthly, "CALCULATOR_SUB_MONTHLY");
        Product.Subscription.Annual annual = ProductCatalog.hhProAnnual;
        Intrinsics.checkNotNullExpressionValue(annual, "CALCULATOR_SUB_YEARLY");
        Product.Purchase purchase = ProductCatalog.hhProForever;
        Intrinsics.checkNotNullExpressionValue(purchase, "CALCULATOR_IN_APP_FOREVER");
        InAppProducts inAppProducts = new InAppProducts(monthly, annual, purchase);
        int subscriptionImage = R.drawable.subscription_foreground_new;
        int subscriptionTitleTop = R.string.pro;
        // The builder starts from the app name, products, placement, image, title and the NEW_B
        // type; the remaining fields are set after the promotion rows are added.
        SubscriptionConfig.Builder builder = new SubscriptionConfig.Builder(appName, inAppProducts, placement, subscriptionImage, subscriptionTitleTop, type);
        Resources resources = this.activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        int promotion_icons = R.array.promotion_icons_features_pro;
        int promotion_titles = R.array.promotion_titles_features_pro;
        int promotion_description = R.array.promotion_subtitles_features_pro;
        Number removeAdsIndexNonTrial = R.integer.promotion_noads_position_pro;
        removeAdsIndexNonTrial.intValue();
        // Outside a trial, the row at the no-ads position is left out of the promotion list
        Number removeAdsIndex = isTrial ? null : removeAdsIndexNonTrial;
        // The integer resource is turned into a row position. For example, if it holds 2, row 2 is
        // skipped outside a trial; in a trial the value stays null and no row is skipped.
        Integer removeAdsIndex2 = removeAdsIndex != null ? resources.getInteger(removeAdsIndex.intValue()) : null;
        TypedArray icons = resources.obtainTypedArray(promotion_icons);
        Intrinsics.checkNotNullExpressionValue(icons, "obtainTypedArray(...)");
        TypedArray titles = resources.obtainTypedArray(promotion_titles);
        Intrinsics.checkNotNullExpressionValue(titles, "obtainTypedArray(...)");
        TypedArray descriptions = resources.obtainTypedArray(promotion_description);
        Intrinsics.checkNotNullExpressionValue(descriptions, "obtainTypedArray(...)");
        // The arrays are read in parallel by index, so a length mismatch is rejected before any
        // row is built.
        if (icons.length() != titles.length() || titles.length() != descriptions.length()) {
            String message = "All promotion arrays must be the same size".toString();
            throw new IllegalArgumentException(message);
        }
        int count = icons.length();
        // Each kept index i gives one row built from icons[i], titles[i] and descriptions[i]; a
        // missing resource id reads as 0.
        for (int i = 0; i < count; i++) {
            if (removeAdsIndex2 == null || i != removeAdsIndex2.intValue()) {
                int iconResId = icons.getResourceId(i, 0);
                int titleResId = titles.getResourceId(i, 0);
                int descriptionResId = descriptions.getResourceId(i, 0);
                Map<Product, List<PromotionView>> promotionItemsMap = builder.promotionItems;
                // The row goes into the list of every product key already in the builder's map,
                // with a separate PromotionView for each product; if the map has no keys, no rows
                // are added.
                for (Product next : promotionItemsMap.keySet()) {
                    List<PromotionView> list = MapsKt.getValue(promotionItemsMap, next);
                    PromotionView promotionView = new PromotionView(iconResId, titleResId, descriptionResId);
                    list.add(promotionView);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        // Recycled only after every row has been read, since a TypedArray must be released once it
        // is no longer used.
        icons.recycle();
        titles.recycle();
        descriptions.recycle();

        int noInternetDialogTheme = R.style.Theme_Dialog_NoInternet_CalcPlus;
        // Set after the rows are built. The preferences are read now, so the screen reflects the
        // settings at open time.
        builder.theme = style;
        builder.noInternetDialogTheme = noInternetDialogTheme;
        builder.isDarkTheme = themePreferences.isDarkTheme();
        builder.isVibrationEnabled = this.hapticFeedbackPreferences.isVibrationEnabled();
        builder.isSoundEnabled = soundFeedbackPreference.isSoundEnabled();
        Map<Product, List<PromotionView>> promotionItems = builder.promotionItems;
        // Every product must list as many promotion items as the longest list
        Iterator it = promotionItems.values().iterator();
        // Finds the longest list; with an empty map, max stays null and maxSize becomes 0, so the
        // check below passes.
        Integer max = null;
        if (it.hasNext()) {
            max = ((List) it.next()).size();
            while (it.hasNext()) {
                Integer size = ((List) it.next()).size();
                if (max.compareTo(size) < 0) {
                    max = size;
                }
            }
        }
        int maxSize = max != null ? max.intValue() : 0;
        // For example, list sizes 5, 5 and 4 give maxSize 5, and the product with 4 rows throws
        // IllegalStateException naming that product.
        for (Map.Entry<Product, List<PromotionView>> entry : promotionItems.entrySet()) {
            Product product = entry.getKey();
            if (entry.getValue().size() < maxSize) {
                String message = ("Inconsistencies found in promotion items for product " + product).toString();
                throw new IllegalStateException(message);
            }
        }
        int configAppName = builder.appName;
        int subtitle = builder.subtitle;
        InAppProducts inAppProducts2 = builder.inAppProducts;
        int theme = builder.theme;
        int noInternetTheme = builder.noInternetDialogTheme;
        SubscriptionType subscriptionType = builder.type;
        int subscriptionTitleBottom = builder.appNameSuffix;
        int subscriptionImage2 = builder.subscriptionImage;
        int subscriptionBadgeImage = builder.subscriptionTitle;
        int subscriptionBackgroundImage = builder.subscriptionBackgroundImage;
        String placement2 = builder.placement;
        String debugAnalyticsType = builder.analyticsType;
        boolean isLocked = builder.isDarkTheme;
        boolean isModified = builder.isVibrationEnabled;
        boolean isSoundEnabled = builder.isSoundEnabled;
        // The null and false arguments leave those SubscriptionConfig slots empty or off, and
        // promotionItems is the same map instance the rows were added to.
        SubscriptionConfig config = new SubscriptionConfig(configAppName, subtitle, inAppProducts2, null, null, theme, noInternetTheme, subscriptionType, subscriptionTitleBottom, subscriptionImage2, subscriptionBadgeImage, null, promotionItems, subscriptionBackgroundImage, placement2, debugAnalyticsType, false, isLocked, isModified, isSoundEnabled);
        companion.getClass();
        // The config travels as the KEY_CONFIG extra together with allow_start_activity set to
        // true; the screen's result returns to targetActivity with request code 5928.
        Intent intent = new Intent(null, null, targetActivity, SubscriptionActivity.class);
        intent.putExtra("KEY_CONFIG", config);
        com.zenrolio.foundation.android.UnwantedStartActivityDetector.getInstance().getClass();
        intent.putExtra("allow_start_activity", true);
        targetActivity.startActivityForResult(intent, 5928, null);
        return true;
    }
    /**
     * The activity argument must be an Activity because it is cast below; this method always opens
     * the congratulations screen and does no pro or trial check.
     */
    @Override
    public final void accept(Object activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The title, description, OK button, style and confetti are fixed; dark theme, vibration
        // and sound come from the preferences at call time.
        CongratulationsConfig.Builder builder = new CongratulationsConfig.Builder();
        builder.setTitleResId(R.string.congratulations_pro_title);
        builder.setDescriptionResId(R.string.congratulations_pro_description);
        builder.setButtonTextResId(android.R.string.ok);
        builder.setStyleResId(R.style.Theme_Congratulations_CalcPlus);
        builder.setConfettiEnabled(true);
        builder.setDarkTheme(themePreferences.isDarkTheme());
        builder.setVibrationEnabled(this.hapticFeedbackPreferences.isVibrationEnabled());
        builder.setSoundEnabled(soundFeedbackPreference.isSoundEnabled());
        // The features list and close-button values are whatever the builder holds, since this
        // method never sets them.
        CongratulationsConfig config = new CongratulationsConfig(builder.getTitleResId(), builder.getDescriptionResId(), builder.getButtonTextResId(), builder.getStyleResId(), builder.getFeaturesList(), builder.isConfettiEnabled(), builder.isCloseButtonEnabled(), builder.isDarkTheme(), builder.isVibrationEnabled(), builder.isSoundEnabled());
        CongratulationsActivity.Companion companion = CongratulationsActivity.Companion;
        Activity targetActivity = (Activity) activity;
        companion.getClass();
        // Dispatched before the activity start, so the event is logged even if the start throws.
        EventTracker.dispatch(new RedistributionEvent("CongratulationsScreenShow"));
        Intent intent = new Intent(null, null, targetActivity, CongratulationsActivity.class);
        intent.putExtra("KEY_CONFIG", config);
        com.zenrolio.foundation.android.UnwantedStartActivityDetector.getInstance().getClass();
        intent.putExtra("allow_start_activity", true);
        // The result returns to targetActivity with request code 4899, and the transition override
        // right after the start applies the fade to this screen change.
        targetActivity.startActivityForResult(intent, 4899, null);
        targetActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    /**
     * Reuses matches with the activity given at construction, so it opens the subscription screen
     * as a side effect and returns false only for pro users.
     */
    @Override
    public final boolean isSet(String placement) {
        return matches(this.activity, placement);
    }
}
