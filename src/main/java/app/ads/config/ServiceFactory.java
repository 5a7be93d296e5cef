package app.ads.config;

import android.app.Activity;

import adcontrol.EntitlementChecker;

import analytics.UsageLogger;

import app.container.ManagedContainer;

import app.purchase2.ProductCatalog;

import app.subscription.SubscriptionPromotionHandler;

import app.subscription4.SessionState;

import app.support.SupportActions;

import util.NullChecks;

import container.Resolver;

import feedback.HapticFeedbackPreferences;
import feedback.SoundFeedbackPreference;

import purchasing.PurchaseHandler;

import remoteconfig.RemoteConfigSettings;

import remoteconfig.RemoteConfigSource;

import storage.SettingsStore;

import theme.ThemeSettings;

/**
 * One resolver class serves several registrations. Kind 0 builds an in-house ad configuration,
 * kind 1 a purchase handler, and any other value a subscription promotion handler.
 */
public final class ServiceFactory implements Resolver {
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object createInstance(ManagedContainer.ContainerActivator activator) {
        switch (this.kind) {
            case 0:
                return new AppAdMobConfiguration.InHouseConfiguration(activator);
            case 1:
                Activity activity = activator.resolve(Activity.class);
                ThemeSettings themeSettings = activator.resolve(ThemeSettings.class);
                RemoteConfigSource remoteConfigSource = activator.resolve(RemoteConfigSource.class);
                RemoteConfigSettings remoteConfigSettings = activator.resolve(RemoteConfigSettings.class);
                UsageLogger usageLogger = activator.resolve(UsageLogger.class);
                HapticFeedbackPreferences hapticFeedbackPreferences = activator.resolve(HapticFeedbackPreferences.class);
                SoundFeedbackPreference soundFeedbackPreference = activator.resolve(SoundFeedbackPreference.class);
                EntitlementChecker entitlementChecker = activator.resolve(EntitlementChecker.class);
                // The product arguments are positional, so reordering them silently changes which
                // product each PurchaseHandler parameter receives.
                return new PurchaseHandler(activity, themeSettings, remoteConfigSource, remoteConfigSettings, usageLogger, hapticFeedbackPreferences, soundFeedbackPreference, ProductCatalog.removeAds, ProductCatalog.nbo, ProductCatalog.hhProMonthly, ProductCatalog.hhProAnnual, ProductCatalog.hhProForever, ProductCatalog.photoCalcMonthlyDiscount, ProductCatalog.photoCalcAnnualDiscount, ProductCatalog.photoCalcForeverDiscount, ProductCatalog.photoCalcWeekly, ProductCatalog.photoCalcMonthly, entitlementChecker);
            default:
                // Only this branch checks the activator and the resolved services. Cases 0 and 1
                // pass on whatever resolve returns.
                NullChecks.checkParameter(activator, "resolver");
                Activity activity2 = activator.resolve(Activity.class);
                SupportActions supportActions = activator.resolve(SupportActions.class);
                SessionState sessionState = activator.resolve(SessionState.class);
                ThemeSettings themeSettings2 = activator.resolve(ThemeSettings.class);
                HapticFeedbackPreferences hapticFeedbackPreferences2 = activator.resolve(HapticFeedbackPreferences.class);
                SoundFeedbackPreference soundFeedbackPreference2 = activator.resolve(SoundFeedbackPreference.class);
                SettingsStore settingsStore = activator.resolve(SettingsStore.class);
                // Every service is checked before construction, so a missing registration is
                // caught here rather than inside the handler.
                NullChecks.checkNotNull(activity2);
                NullChecks.checkNotNull(supportActions);
                NullChecks.checkNotNull(sessionState);
                NullChecks.checkNotNull(themeSettings2);
                NullChecks.checkNotNull(hapticFeedbackPreferences2);
                NullChecks.checkNotNull(soundFeedbackPreference2);
                NullChecks.checkNotNull(settingsStore);
                return new SubscriptionPromotionHandler(activity2, supportActions, sessionState, themeSettings2, hapticFeedbackPreferences2, soundFeedbackPreference2, settingsStore);
        }
    }
}
