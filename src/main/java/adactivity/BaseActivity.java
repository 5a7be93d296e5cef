/*
 * Adapts SupportBehavior for a screen that can prompt for an upgrade: the constructor hands nine
 * products and a no-op callback to the parent and keeps adUnit for itself. shouldPromptUpgrade
 * lets the parent veto first. Then, when licenseInfo is enabled, it drops the prompt if adUnit is
 * null or already purchased. buildIntent opens the subscription screen, and getProductForRating
 * reports adUnit.
 */
package adactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import adscontrol.AdsInitializer;

import app.support.SupportBehavior;

import theme.ThemeSettings;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import subscription.SubscriptionActivity;
import subscription.SubscriptionService;

import analytics.UsageLogger;

import feedback.HapticFeedbackPreferences;
import feedback.SoundFeedbackPreference;

import remoteconfig.RemoteConfigSource;
import remoteconfig.RemoteConfigValues;

import com.zenrolio.foundation.android.BaseApplication;

public abstract class BaseActivity extends SupportBehavior {
    /**
     * Kept only in this class and not passed to the parent; it may be null, which turns the prompt
     * off while licensing is enabled.
     */
    public final Product adUnit;

    public BaseActivity(Activity activity, ThemeSettings themeSettings, RemoteConfigSource remoteConfig, RemoteConfigValues remoteConfigValues, UsageLogger usageLogger, HapticFeedbackPreferences hapticFeedbackPreferences, SoundFeedbackPreference eventInteractionFeedback, Product firstProduct, Product adUnit, Product secondProduct, Product thirdProduct, Product fourthProduct, Product fifthProduct, Product sixthProduct, Product seventhProduct, Product eighthProduct, Product ninthProduct, AdsInitializer adsInitializer) {
        // The trailing lambda does nothing when run.
        super(activity, themeSettings, remoteConfig, remoteConfigValues, usageLogger, hapticFeedbackPreferences, eventInteractionFeedback, firstProduct, secondProduct, thirdProduct, fourthProduct, fifthProduct, sixthProduct, seventhProduct, eighthProduct, ninthProduct, () -> {
        });
        // adsInitializer is no rating listener: a shown rating prompt is told to nobody, as in PurchaseHandler.
        this.adUnit = adUnit;
    }

    @Override
    public final boolean shouldPromptUpgrade() {
        if (!super.shouldPromptUpgrade()) {
            return false;
        }
        // With licenseInfo disabled the purchase checks are skipped, so the parent's true stands.
        if (this.licenseInfo.isEnabled()) {
            // Without a product, or once it is purchased, there is nothing to prompt for
            Product product = this.adUnit;
            if (product == null) {
                return false;
            }
            if (SubscriptionService.Companion.getInstance().isPurchased(product)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Intent buildIntent(String first, String second, String third) {
        // Uses the application-wide context from BaseApplication, not the activity given to the
        // constructor; the three strings pass through in the same order.
        Context applicationContext = BaseApplication.getInstance().getApplicationContext();
        return SubscriptionActivity.Companion.createIntent(applicationContext, first, second, third);
    }

    @Override
    public final Product getProductForRating() {
        return this.adUnit;
    }
}
