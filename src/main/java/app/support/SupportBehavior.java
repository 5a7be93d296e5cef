/*
 * Supplies the app's rating, feedback and upgrade flows around nine products and the subscription
 * service taken from its factory at construction. Subclasses provide buildIntent and
 * createPurchaseConfig, which the config builders call to get a store intent and a purchase setup
 * for each placement. Product ownership drives canShowRating, shouldPromptUpgrade and
 * shouldShowUpgrade, and getVersionTag folds it into a tag sent with feedback and rating e-mails.
 * showRatingPrompt reads and updates rating counters in settings storage and starts the rating
 * screen when its policy allows.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Parcelable;

import analytics.Event;
import analytics.EventParam;
import analytics.RedistributionEvent;
import analytics.UsageLogger;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import collect.ListUtils;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.feedback.InputStage;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;

import common.Exceptions;
import common.Strings;

import compat.SystemServices;

import netinfo.NetworkType;

import java.util.Collections;
import java.util.List;

import logger.LibraryLoader;
import logger.LogLevel;
import logger.Logger;

import logging.EventTracker;

import modules.ModuleBase;

import app.network.CapabilitiesNetworkStatusProvider;
import app.network.LegacyNetworkStatusProvider;

import preferences.HapticFeedbackPreferences;
import preferences.SoundFeedbackPreference;

import settings.SettingsStore;

import app.rating.RatingConfigProvider;
import app.rating.RatingPolicy;
import app.rating.RatingState;
import app.rating.RatingStorage;

import ratingprefs.RatingPreferences;

import ratingui.RatingController;

import remoteconfig.RemoteConfigSource;
import remoteconfig.VersionInfo;

import results.Outcome;

import app.observable.StringHelper;

import subscription.SubscriptionService;

import theme.ThemeSettings;

import time.TimeSpan;

public abstract class SupportBehavior implements SupportActions, com.zenrolio.calculator.market.AndroidSupportBehavior {
    /**
     * Used by openBuyNowSite to log a failed attempt to start the store intent.
     */
    public static final Logger LOG = LibraryLoader.getLogger("AndroidSupportBehavior", LogLevel.Info);
    /**
     * Tracked in openBuyNowSite before the store intent is built, so an attempt whose launch fails
     * is still counted.
     */
    public static final Event GOOGLE_PLAY_OPEN_EVENT = new Event("GooglePlayPaidLinkOpen");
    /**
     * Used to launch the rating and feedback screens and, on API 24 and above, to check
     * multi-window mode.
     */
    public final Activity activity;
    public final ThemeSettings appInfo;
    public final RemoteConfigSource licenseInfo;
    public final SubscriptionService productStore;
    public final VersionInfo versionInfo;
    public final UsageLogger analytics;
    public final HapticFeedbackPreferences userInfo;
    public final SoundFeedbackPreference deviceInfo;
    /**
     * Handled apart from the other eight products: owning it yields the "-RA" tag and stops
     * upgrade prompts, and openBuyNowSite buys it.
     */
    public final Product primaryProduct;
    /**
     * This and the next seven products may be null; hasAnyOwnedProduct treats a null product as
     * not owned.
     */
    public final Product secondaryProduct;
    public final Product tertiaryProduct;
    public final Product quaternaryProduct;
    public final Product quinaryProduct;
    public final Product senaryProduct;
    public final Product septenaryProduct;
    public final Product octonaryProduct;
    public final Product nonaryProduct;
    /**
     * Notified only after an automatic rating prompt has been shown, never after a manual one.
     */
    public final RatingController ratingController;

    public SupportBehavior(
            Activity activity,
            ThemeSettings appInfo,
            RemoteConfigSource licenseInfo,
            VersionInfo versionInfo,
            UsageLogger analytics,
            HapticFeedbackPreferences userInfo,
            SoundFeedbackPreference deviceInfo,
            Product primaryProduct,
            Product secondaryProduct,
            Product tertiaryProduct,
            Product quaternaryProduct,
            Product quinaryProduct,
            Product senaryProduct,
            Product septenaryProduct,
            Product octonaryProduct,
            Product nonaryProduct,
            RatingController ratingController
    ) {
        this.activity = activity;
        this.appInfo = appInfo;
        this.licenseInfo = licenseInfo;
        this.versionInfo = versionInfo;
        this.analytics = analytics;
        this.userInfo = userInfo;
        this.deviceInfo = deviceInfo;
        this.primaryProduct = primaryProduct;
        this.secondaryProduct = secondaryProduct;
        this.tertiaryProduct = tertiaryProduct;
        this.quaternaryProduct = quaternaryProduct;
        this.quinaryProduct = quinaryProduct;
        this.senaryProduct = senaryProduct;
        this.septenaryProduct = septenaryProduct;
        this.octonaryProduct = octonaryProduct;
        this.nonaryProduct = nonaryProduct;
        this.ratingController = ratingController;
        // Obtained from the factory, not from a constructor argument.
        this.productStore = SubscriptionService.SubscriptionServiceFactory.getInstance();
    }

    /**
     * Returning null here makes getVersionTag and shouldShowUpgrade skip the rating product
     * checks; subclasses can override it.
     */
    public Product getProductForRating() {
        return null;
    }

    /**
     * Called with the value from licenseInfo.getVersion() or getStoreUrl(), a fixed app name, and
     * a page label of "ratings" or "upgrade".
     */
    public abstract Intent buildIntent(
            String packageName,
            String appName,
            String page
    );

    public abstract PurchaseConfig createPurchaseConfig(String placement);

    /**
     * Builds the rating config from the current theme, vibration and sound preferences, with a
     * purchase config for the rating placement. The RatingConfig constructor takes the builder's
     * fields directly, with several boolean flags fixed at false.
     */
    public final RatingConfig createRatingConfig(boolean isManual) {
        String base = licenseInfo.getVersion();
        versionInfo.getAppName();
        Intent intent = buildIntent(base, "Calculator Plus (Free)", "ratings");

        RatingConfig.Builder builder = new RatingConfig.Builder(intent);
        builder.isManual = isManual;
        builder.theme = R.style.Theme_RatingEmpower;
        builder.purchaseConfig = createPurchaseConfig("RATING_PLACEMENT");
        builder.darkTheme = appInfo.isDarkTheme();
        builder.vibrationEnabled = userInfo.isVibrationEnabled();
        builder.soundEnabled = deviceInfo.isSoundEnabled();
        // The "v3-" prefix scopes the rating counters; showRatingPrompt opens RatingStorage with
        // the config's prefix, so both use the same keys.
        builder.storagePrefix = "v3-";
        List<String> emailParams = Collections.singletonList(getVersionTag());
        builder.emailParams = emailParams;
        return new RatingConfig(builder.storeIntent, builder.theme, builder.purchaseConfig, builder.isManual,
                builder.ratingThreshold, builder.emailParams, builder.layoutVariant, false, builder.styleVariant,
                builder.darkTheme, false, builder.vibrationEnabled, builder.soundEnabled, false,
                builder.storagePrefix, false);
    }

    /**
     * Builds the multi-stage feedback form. It has four predefined complaint stages, the same
     * theme and preference flags as the rating config, and the version tag as its only e-mail
     * parameter.
     */
    public final FeedbackConfig createFeedbackConfig() {
        FeedbackConfig.Builder builder = new FeedbackConfig.Builder();
        String str = "FEEDBACK_PLACEMENT";
        builder.setPurchaseConfig(createPurchaseConfig(str));
        versionInfo.getFeedbackEmail();
        builder.setAppEmail("feedback@mail.example");
        builder.setTheme(R.style.Theme_Feedback_Calc);
        builder.addStage(R.string.NoOperationsWithParentheses);
        builder.addStage(R.string.IncorrectCalculationResults);
        builder.addStage(R.string.feedback_lots_of_annoying_ads);
        builder.addStage(R.string.DesignLeavesMuchToBeDesired);
        builder.setDarkTheme(appInfo.isDarkTheme());
        builder.setVibrationEnabled(userInfo.isVibrationEnabled());
        builder.setSoundEnabled(deviceInfo.isSoundEnabled());
        builder.setEmailParams(ListUtils.asList(new String[]{getVersionTag()}));
        return builder.build();
    }

    /**
     * A non-free build returns "PV". A free build returns "FV" plus a suffix. The suffix is "-PR"
     * if any of the secondary to nonary products is owned, else "-RA" if the primary one is owned.
     * Otherwise it is "-NB" if the rating product is listed and purchased, and with none of these
     * the result is plain "FV". Example: a free build owning only the primary product gives
     * "FV-RA".
     */
    public final String getVersionTag() {
        String str;
        String string = ((ModuleBase) versionInfo).settings.isFreeVersion() ? "FV" : "PV";

        if (string.equals("FV")) {
            str = "-PR";
            if (!hasAnyOwnedProduct()) {
                if (productStore.isPurchased(primaryProduct)) {
                    str = "-RA";
                } else {
                    Product product = getProductForRating();
                    if (product == null || !productStore.products.contains(product) || !productStore.isPurchased(product)) {
                        return string;
                    } else {
                        str = "-NB";
                    }
                }
            }
            string = string.concat(str);
        }
        return string;
    }

    /**
     * Checks the products in a fixed order and stops at the first owned one. The primary product
     * is not checked, so owning only that product returns false.
     */
    public final boolean hasAnyOwnedProduct() {
        if (secondaryProduct != null && productStore.isPurchased(secondaryProduct)) {
            return true;
        } else if (tertiaryProduct != null && productStore.isPurchased(tertiaryProduct)) {
            return true;
        } else if (quaternaryProduct != null && productStore.isPurchased(quaternaryProduct)) {
            return true;
        } else if (quinaryProduct != null && productStore.isPurchased(quinaryProduct)) {
            return true;
        } else if (senaryProduct != null && productStore.isPurchased(senaryProduct)) {
            return true;
        } else if (septenaryProduct != null && productStore.isPurchased(septenaryProduct)) {
            return true;
        } else if (octonaryProduct != null && productStore.isPurchased(octonaryProduct)) {
            return true;
        } else if (nonaryProduct != null && productStore.isPurchased(nonaryProduct)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean canShowRating() {
        // Rating is withheld only when licensing is enabled and none of the secondary to nonary
        // products is owned.
        if (licenseInfo.isEnabled() && !hasAnyOwnedProduct()) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only if the rating screen was started. Nothing is shown in multi-window mode on
     * API 24 and above. Nothing is shown without a detected network type either, unless the call
     * is manual.
     */
    public final boolean showRatingPrompt(boolean isManual) {
        Object result = createRatingConfig(isManual);
        if (Outcome.failureOf(result) != null) {
            Exceptions.fail(RatingConfigProvider.class);
            throw null;
        }
        RatingConfig config = (RatingConfig) result;
        // Holds the rating counters under the config's prefix; its settings store is read before
        // the decision and updated after a show.
        RatingStorage ratingStorage = new RatingStorage(config.storagePrefix);
        SettingsStore storage = ratingStorage.storage;
        boolean isShown = false;
        // A stored store-time mark means a previous prompt sent the user to the store. That return
        // is recorded with the last rating before a new decision is made.
        if (storage.contains("RATING_STORE_TIME_MARK")) {
            EmpowerRatingScreen.Companion.recordReturnAfterStoreOpen(ratingStorage, storage.getInt(0, "RATING_VALUE"));
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 24 || !activity.isInMultiWindowMode()) {
            // A missing connectivity service raises IllegalStateException instead of skipping the
            // prompt.
            Object obj = SystemServices.get(activity, ConnectivityManager.class);
            if (obj == null) {
                String message = Strings.concat("The service ", ConnectivityManager.class.getSimpleName(), " could not be retrieved.");
                throw new IllegalStateException(message.toString());
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) obj;
            // API 23 and above use the capabilities-based provider, and older versions use the
            // legacy one.
            if ((sdkInt >= 23 ? new CapabilitiesNetworkStatusProvider(connectivityManager) : new LegacyNetworkStatusProvider(connectivityManager)).getNetworkType() != NetworkType.UNDEFINED || config.isManual) {
                RatingPolicy ratingPolicy = new RatingPolicy(config);
                RatingState ratingState;
                // Debug mode always shows the prompt, while a policy exception or the user's
                // disable flag always hides it.
                if (ratingPolicy.debugMode) {
                    ratingState = new RatingState(true, -1);
                } else if (ratingPolicy.exceptionThrown) {
                    ratingState = new RatingState(false, -1);
                } else if ((Boolean) RatingPreferences.ratingDisabled.getValue(RatingPreferences.INSTANCE, RatingPreferences.properties[0])) {
                    ratingState = new RatingState(false, -1);
                } else {
                    int lastRating = ratingPolicy.ratingValue;
                    // A rating of 1 to 4 is prompted again only when shouldShow(30, 30) holds.
                    if (1 <= lastRating && lastRating < 5) {
                        ratingState = new RatingState(ratingPolicy.shouldShow(30, 30), -1);
                    } else if (lastRating == 5) {
                        long ratingTime = ratingPolicy.storeTime;
                        // A top rating given inside the fixed period suppresses the prompt
                        ratingState = new TimeSpan(ratingTime).compareTo(new TimeSpan(RatingPolicy.SHOW_DELAY)) >= 0
                                && new TimeSpan(ratingTime).compareTo(new TimeSpan(RatingPolicy.RESHOW_DELAY)) <= 0
                                ? new RatingState(false, -1)
                                : new RatingState(ratingPolicy.shouldShow(30, 30), -1);
                    } else if (ratingPolicy.launchCount >= 5 && RatingPolicy.isDaysAgo(2, ratingPolicy.firstLaunchTime) && !ratingPolicy.screenDisplayed) {
                        // With no rating stored, the first prompt needs at least five launches,
                        // isDaysAgo(2) true for the first launch time, and a screen never
                        // displayed before.
                        ratingState = new RatingState(true, -1);
                    } else if (RatingPolicy.isDaysAgo(90, ratingPolicy.shownDate)) {
                        // A prompt whose shown date passes isDaysAgo(90) is shown again with
                        // attempt -1, so the stored attempt is not changed.
                        ratingState = new RatingState(true, -1);
                    } else {
                        // Attempt ladder, widest interval first. Each rung fires only while the
                        // stored attempt is below its number, and it records that number. For
                        // example, with stored attempt 2, shouldShow(30, 30) false and shouldShow(20, 10)
                        // true, the prompt is shown as attempt 3. A stored attempt of 4 stops the
                        // ladder entirely.
                        boolean due = ratingPolicy.shouldShow(30, 30);
                        RatingStorage policyStorage = ratingPolicy.store;
                        if (due && policyStorage.storage.getInt(0, "RATING_ATTEMPT") < 4) {
                            ratingState = new RatingState(true, 4);
                        } else if (ratingPolicy.shouldShow(20, 10) && policyStorage.storage.getInt(0, "RATING_ATTEMPT") < 3) {
                            ratingState = new RatingState(true, 3);
                        } else if (ratingPolicy.shouldShow(10, 5) && policyStorage.storage.getInt(0, "RATING_ATTEMPT") < 2) {
                            ratingState = new RatingState(true, 2);
                        } else if (ratingPolicy.shouldShow(5, 3) && policyStorage.storage.getInt(0, "RATING_ATTEMPT") < 1) {
                            ratingState = new RatingState(true, 1);
                        } else {
                            ratingState = new RatingState(false, -1);
                        }
                    }
                }

                if (ratingState.shouldShow) {
                    int attempt = ratingState.attempt;
                    // Attempt -1 marks a show outside the ladder, and RATING_ATTEMPT is then left
                    // as it is.
                    if (attempt != -1) {
                        new RatingStorage(config.storagePrefix).storage.putInt(attempt, "RATING_ATTEMPT");
                    }

                    EmpowerRatingScreen.isRatingSubmitted = false;
                    Intent intent = new Intent(null, null, activity, EmpowerRatingScreen.class);
                    intent.putExtra("KEY_CONFIG", (Parcelable) config);
                    // The screen's result returns to the activity's onActivityResult under request
                    // code 3669.
                    this.activity.startActivityForResult(intent, 3669);
                    if (!config.skipAnimation) {
                        this.activity.overridePendingTransition(com.zenrolio.foundation.android.userinteraction.R.anim.rating_empower_animation_in, com.zenrolio.foundation.android.userinteraction.R.anim.rating_empower_animation_out);
                    }
                    // Previous rating and show count are read before the counters below change, so
                    // a first show reports iteration "0".
                    int previousRating = storage.getInt(0, "RATING_VALUE");
                    String str = String.valueOf(storage.getInt(0, "RATING_SHOW_COUNT"));

                    EventTracker.dispatch(new RedistributionEvent("RatingEmpowerShow", new EventParam<>(str, "iteration"), EventParam.of(previousRating, "prev_rating")));
                    // After launch, this marks the screen as displayed, stores the current launch
                    // number, adds one to the show count and stamps the shown time in
                    // milliseconds.
                    storage.putBoolean("RATING_SCREEN_DISPLAYED", true);
                    storage.putInt(ratingStorage.settings.getLaunchCount(), "RATING_SHOWN_LAUNCH_NUMBER");
                    storage.putInt(storage.getInt(0, "RATING_SHOW_COUNT") + 1, "RATING_SHOW_COUNT");
                    storage.putLong(System.currentTimeMillis(), "RATING_SHOWN_DATE");
                    isShown = true;
                } else {
                    isShown = false;
                }
            }
        }

        if (isShown && !isManual) {
            ratingController.onRatingShown();
        }

        return isShown;
    }

    @Override
    public final void showFeedback() {
        FeedbackConfig config = createFeedbackConfig();
        FeedbackActivity.Companion.launch(activity, config);
    }

    @Override
    public final void showFeedbackForm() {
        // Unlike createFeedbackConfig, this form has a single free-text stage keyed by its hint
        // string and no purchase config. It sends "PRO" after the version tag.
        int hintResId = R.string.feedback_message_hint;

        FeedbackConfig.Builder builder = new FeedbackConfig.Builder();
        versionInfo.getFeedbackEmail();
        builder.setAppEmail("feedback@mail.example");
        builder.setTheme(R.style.Theme_Feedback_Calc);
        builder.stages.put(hintResId, new InputStage(hintResId));
        builder.setSingleFeedbackStage(true);
        builder.setDarkTheme(appInfo.isDarkTheme());
        builder.setVibrationEnabled(userInfo.isVibrationEnabled());
        builder.setSoundEnabled(deviceInfo.isSoundEnabled());
        builder.setEmailParams(ListUtils.asList(new String[]{getVersionTag(), "PRO"}));
        FeedbackConfig config = builder.build();

        FeedbackActivity.Companion.launch(activity, config);
    }

    @Override
    public final boolean showRatingDialog() {
        return showRatingPrompt(false);
    }

    @Override
    public final void openBuyNowSite() {
        SubscriptionService store = productStore;
        if (store.billing.isAvailable()) {
            Product product = primaryProduct;
            if (store.products.contains(product)) {
                if (!store.isPurchased(product)) {
                    store.purchase(activity, product);
                    return;
                }
            }
        }

        String storeUrl = licenseInfo.getStoreUrl();
        if (!StringHelper.isEmpty(storeUrl)) {
            Intent intent = null;
            try {
                analytics.trackEvent(GOOGLE_PLAY_OPEN_EVENT);
                storeUrl = licenseInfo.getStoreUrl();
                versionInfo.getAppName();
                intent = buildIntent(storeUrl, "Calculator Plus (Free)", "upgrade");
                BaseApplication.getInstance().startActivityBypass(intent);
            } catch (Exception e) {
                StringBuilder message = new StringBuilder("Failed to open buy now site: ");
                Object parameter = intent == null ? "null" : intent.toUri(0);

                LOG.error(message.append(parameter).toString(), e);
            }
        }
    }

    @Override
    public final void isEnabled() {
    }

    @Override
    public boolean shouldPromptUpgrade() {
        // True only when licensing is enabled and neither the primary nor any other listed product
        // is owned.
        if (!licenseInfo.isEnabled()) {
            return false;
        } else if (productStore.isPurchased(primaryProduct)) {
            return false;
        } else if (!hasAnyOwnedProduct()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean shouldShowUpgrade() {
        // With licensing and billing both available, a permitted rating or an owned rating product
        // hides the upgrade. Otherwise a listed primary product decides, and the upgrade shows
        // only while it is unowned. If billing is unavailable or the primary product is not
        // listed, the upgrade shows whenever a store URL is set.
        if (licenseInfo.isEnabled()) {
            SubscriptionService store = productStore;
            if (store.billing.isAvailable()) {
                if (canShowRating()) {
                    return false;
                } else {
                    Product ratingProduct = getProductForRating();
                    if (ratingProduct != null) {
                        if (store.products.contains(ratingProduct)) {
                            if (store.isPurchased(ratingProduct)) {
                                return false;
                            }
                        }
                    }
                }
                Product product = primaryProduct;

                if (store.products.contains(product)) {
                    if (!store.products.contains(product)) {
                        return false;
                    } else if (!store.isPurchased(product)) {
                        return true;
                    }
                    return false;
                }
            }
            return !StringHelper.isEmpty(licenseInfo.getStoreUrl());
        }
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public final void onBuyNowClicked() {
        openBuyNowSite();
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
