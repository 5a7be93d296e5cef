/*
 * Registers the application-wide services into a ManagedContainer. It binds build-variant info
 * read from the base context, frame and engine configuration, and a calculator model when enabled.
 * It then calls the delegate's display, notification and theme hooks, followed by the settings
 * stores. Haptic and sound feedback services are registered once under their control-package
 * interfaces and then aliased under further interface names, so each of those names leads to the
 * same bindings. The delegate's onCreate passes an instance to DatabaseModule.
 */
package com.zenrolio.calculator.droidphone.application;

import app.ads.views.CachedFrameProvider;
import app.parts2.Lifecycle;
import app.parts2.LifecycleHandler;
import app.calculator4.PackageVariant;
import app.calculator4.PackageVariantInfo;
import app.settings4.CommentsCountSettings;
import app.settings4.CommentsCountSettingsStore;
import app.container.ManagedContainer;
import settings.decimal.DecimalSettingRepository;
import settings.decimal.PrefsDecimalStore;
import app.feedback.control.HapticFeedbackControl;
import app.feedback.control.HapticFeedbackPreferences;
import app.feedback.control.SoundFeedbackControl;
import app.feedback.control.SoundFeedbackPreference;
import engine.EngineConfig;
import app.feedback.SoundEffectsPreference;
import app.format.DecimalSeparatorPreference;
import app.format.DecimalSeparatorSetting;
import transform.FrameFactory;
import callback.Consumer;
import app.grandtotal.GrandTotalIndicatorSetting;
import app.grandtotal.GrandTotalIndicatorStorage;
import number.format.PreferenceThousandsSeparatorSetting;
import number.format.ThousandsSeparatorSetting;
import haptics.AudioFeedback;
import haptics.HapticsManager;
import haptics.HapticsSettings;
import helpers.CommonHelpers;
import app.calculator3.CalculatorModel;
import app.calculator3.CalculatorModelFactory;
import remoteconfig.RemoteEngineConfig;
import app.tax.PreferencesTaxRateRepository;
import app.tax.TaxRateRepository;

public final class AppServicesInstaller implements Consumer {

    public final CalculatorApplicationDelegateBase delegate;

    public AppServicesInstaller(CalculatorApplicationDelegateBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object o) {
        ManagedContainer container = (ManagedContainer) o;

        // PackageVariantInfo is created eagerly from the base context, so it exists without any
        // activity.
        container.beginRegistration(PackageVariant.class)
            .registerInstance(new PackageVariantInfo(delegate.getBaseContext()));

        container.beginRegistration(FrameFactory.class).registerConcrete(CachedFrameProvider.class);
        // EngineConfig is pointed at the RemoteEngineConfig registration rather than at a concrete
        // class of its own.
        container.beginRegistration(EngineConfig.class).registerAs(RemoteEngineConfig.class);

        // The flag is read at the moment accept runs; with false, no CalculatorModel binding is
        // added here.
        if (delegate.isFeatureEnabled) {
            container.beginRegistration(CalculatorModel.class).registerResolver(new CalculatorModelFactory());
        }

        delegate.bindDisplayServices(container);

        delegate.bindNotificationServices(container);

        delegate.bindThemeServices(container);
        container
            .beginRegistration(CommentsCountSettings.class)
            .registerConcrete(CommentsCountSettingsStore.class);
        container
            .beginRegistration(GrandTotalIndicatorSetting.class)
            .registerConcrete(GrandTotalIndicatorStorage.class);
        // The classes are listed in pairs, each interface followed by the class behind it.
        CommonHelpers.registerPairs(
            container,
            TaxRateRepository.class, PreferencesTaxRateRepository.class,
            DecimalSettingRepository.class, PrefsDecimalStore.class);
        CommonHelpers.registerPairs(
            container,
            DecimalSeparatorSetting.class, DecimalSeparatorPreference.class,
            ThousandsSeparatorSetting.class, PreferenceThousandsSeparatorSetting.class);
        // The haptic and sound registrations below are the targets that the aliases and the
        // delegate's FeedbackLifecycleListener resolve.
        CommonHelpers.registerPairs(
            container,
            HapticFeedbackPreferences.class, HapticsSettings.class,
            HapticFeedbackControl.class, HapticsManager.class);
        CommonHelpers.registerPairs(
            container,
            SoundFeedbackPreference.class, SoundEffectsPreference.class,
            SoundFeedbackControl.class, AudioFeedback.class);
        // The feedback of the screen's parts (LifecycleHandler) asks for the same services by these names.
        container.beginRegistration(feedback.HapticHandler.class).registerAs(HapticFeedbackControl.class);
        container.beginRegistration(feedback.HapticPreference.class).registerAs(HapticFeedbackPreferences.class);
        container.beginRegistration(feedback.SoundHandler.class).registerAs(SoundFeedbackControl.class);
        container.beginRegistration(feedback.SoundPreference.class).registerAs(SoundFeedbackPreference.class);
        // These feedback-package types share simple names with the control-package ones, hence the
        // fully qualified names; both resolve to the same registration.
        container.beginRegistration(feedback.HapticFeedbackPreferences.class).registerAs(HapticFeedbackPreferences.class);
        container.beginRegistration(feedback.SoundFeedbackPreference.class).registerAs(SoundFeedbackPreference.class);
        // The settings screen asks for them under these names.
        container.beginRegistration(app.feedback.HapticFeedbackPreferences.class).registerAs(HapticFeedbackPreferences.class);
        container.beginRegistration(app.feedback.SoundFeedbackPreference.class).registerAs(SoundFeedbackPreference.class);
        // What the user is entitled to is what billing has found (ZenrolioApplication starts it first).
        container.beginRegistration(adcontrol.EntitlementChecker.class).registerInstance(subscription.SubscriptionService.instance);
        // Lifecycle requests get a LifecycleHandler, the component that the aliases above serve.
        container.beginRegistration(Lifecycle.class).registerConcrete(LifecycleHandler.class);
    }
}
