/*
 * Fills an activity-scoped ManagedContainer, which arrives as the argument of accept. It calls the
 * application delegate's binding groups in a fixed order and adds its own registrations between
 * them. Activity and Context are bound from the activity given at construction. The delegate's
 * overridable bind methods decide much of what an activity scope gets.
 */
package com.zenrolio.calculator.droidphone.application;

import android.app.Activity;
import android.content.Context;

import app.container.ManagedContainer;
import dialogs.ErrorDialogController;
import callback.EventHandler;
import action.Consumer;
import app.callbacks.LifecycleCallbacks;
import hooks.LifecycleCallbacksImpl;
import app.lifecycle.Initializable;
import app.lifecycle.NoOpInitializable;
import app.support.SupportActions;
import app.support.SupportBehavior;

/**
 * Built by initializeForActivity and handed to StartupTask together with the app-level module,
 * once for each new activity scope.
 */
public final class ActivityModulesInstaller implements Consumer {

    public final CalculatorApplicationDelegateBase application;

    /**
     * May be null: getFeedbackConfig attaches with the last created activity, which is still null
     * if no activity has been created yet.
     */
    public final Activity activity;

    public ActivityModulesInstaller(CalculatorApplicationDelegateBase application, Activity activity) {
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void accept(Object entity) {
        // The argument must be a ManagedContainer; anything else fails here with a
        // ClassCastException.
        ManagedContainer container = (ManagedContainer) entity;

        // bindCoreServices runs before Activity or Context is bound, so the order of these calls
        // matters when registrations depend on each other.
        application.bindCoreServices(container);

        // Activity and Context are bound only when an activity is given; with null (a widget's
        // broadcast), the application is the Context and no Activity is registered.
        if (activity != null) {
            container.beginRegistration(Activity.class).registerInstance(activity);
            container.beginRegistration(Context.class).registerInstance(activity);
        } else {
            container.beginRegistration(Context.class).registerInstance(application);
        }

        application.registerAppServices(container);

        // Requests for SupportBehavior and for AdPolicy are both routed to whatever SupportActions
        // resolves to in this container.
        container.beginRegistration(SupportBehavior.class).registerAs(SupportActions.class);
        container.beginRegistration(ads.AdPolicy.class).registerAs(SupportActions.class);
        // What the user owns is known to the store service.
        container.beginRegistration(adcontrol.EntitlementChecker.class).registerResolver(
                activator -> subscription.SubscriptionService.SubscriptionServiceFactory.getInstance());

        application.bindSoundServices(container);
        application.bindBillingServices(container);
        application.bindPurchaseServices(container);
        application.bindVibrationServices(container);

        container.beginRegistration(LifecycleCallbacks.class).registerConcrete(LifecycleCallbacksImpl.class);
        container.beginRegistration(EventHandler.class).registerConcrete(ErrorDialogController.class);

        application.bindFeedbackServices(container);
        application.bindRatingServices(container);
        application.bindHistoryServices(container);
        application.bindEngineServices(container);
        container.beginRegistration(Initializable.class).registerConcrete(NoOpInitializable.class);
    }
}
