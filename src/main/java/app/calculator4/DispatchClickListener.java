/*
 * Groups a second set of click actions behind one listener class, using the same scheme: a fixed
 * action code picks a switch branch, which casts the fixed target and acts on it. Codes 0 to 23
 * have their own branches, and any other code falls to the default. Many branches log a named
 * event with placement or product parameters, call performHaptic, and then close, go back or start
 * the next screen. Some branches guard optional state: a null callback, a detached fragment or a
 * debounced click makes the click do nothing, while an unset lateinit config throws.
 */
package app.calculator4;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import analytics.DurationRanges;
import analytics.EventParam;
import analytics.RedistributionEvent;
import app.ads.views.SubscriptionBannerLayout;
import app.ads2.FreeSettingsActivity2;
import app.analytics.AnalyticsEvents;
import app.parts2.Lifecycle;
import app.plans.ui.PlansScreen;
import app.platform2.PlatformSpecific;
import app.subscription2.ChoosePlanFragment;
import app.subscription2.SubscriptionFragment;
import app.subscription2.WinBackFragment;
import app.subscription4.SubscriptionStore;
import app.widget.WidgetTutorialActivity;
import billing.SubscriptionService;
import com.zenrolio.calculator.droidphone.history.newhistory.NewHistoryScreen;
import com.zenrolio.calculator.droidphone.settings.views.SubscriptionPreference;
import com.zenrolio.calculator.droidphone.subscription.SubscriptionFeedbackScreen;
import com.zenrolio.calculator.droidphone.widget.FreeWidgetTutorialActivity;
import com.zenrolio.foundation.advertising.inhouse.DefaultInHouseConfiguration;
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.advertising.banner.InHouseStatusView;
import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsActivity;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;
import com.zenrolio.foundation.android.userinteraction.promotion.BrareDorActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.component.VerticalPlansView;
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;
import com.zenrolio.foundation.android.userinteraction.themes.PromoteThemesConfig;
import com.zenrolio.foundation.android.userinteraction.themes.PromoteThemesScreen;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;
import com.zenrolio.foundation.android.viewmanagement.FreeThemesActivity;
import com.inmobi.media.p8_2;
import historypanel.HelpTrigger;
import historypanel.ShowablePanel;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import logging.EventTracker;
import util.Utils;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int action;
    /**
     * Must have the runtime type that the chosen branch casts to, or the click throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Argument order is target first, then action code. No validation happens here.
     */
    public DispatchClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        // Each branch returns on its own, so none falls through.
        switch (action) {
            case 0:
                ((HelpTrigger) target).trigger();
                return;
            case 1:
                ((ShowablePanel) target).show();
                return;
            case 2: {
                ComponentActivity historyScreen = (NewHistoryScreen) target;
                historyScreen.onBackPressed();
                return;
            }
            case 3: {
                Preference preference = (SubscriptionPreference) target;
                // Runs the preference's own click listener directly, passing the preference
                // itself, so tapping this view acts like a preference click. It needs a listener
                // to be set, because the result of the getter is used without a null check.
                preference.getOnPreferenceClickListener().onPreferenceClick(preference);
                return;
            }
            case 4: {
                ComponentActivity feedbackScreen = (SubscriptionFeedbackScreen) target;
                feedbackScreen.onBackPressed();
                return;
            }
            case 5: {
                FreeWidgetTutorialActivity tutorialActivity = (FreeWidgetTutorialActivity) target;
                // Passes the activity and the "ihouseBanner" key to the promotion manager.
                tutorialActivity.promotionManager.matches(tutorialActivity, "ihouseBanner");
                return;
            }
            case 6: {
                WidgetTutorialActivity widgetTutorialActivity = (WidgetTutorialActivity) target;
                Intrinsics.checkNotNullParameter(widgetTutorialActivity, "this$0");
                Object value = widgetTutorialActivity.lazyService.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                ((Lifecycle) value).perform();
                PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.widgetTutorialScreenWidgetAdd);
                widgetTutorialActivity.notifyWidgetController();
                return;
            }
            case 7:
                // Hands the ad variant and the clicked view to the shared in-house click handler.
                DefaultInHouseConfiguration.handleClick((InHouseAdVariant) target, view);
                return;
            case 8: {
                View statusView = (InHouseStatusView) target;
                Intrinsics.checkNotNullParameter(statusView, "this$0");
                // GONE, so the view is hidden and takes no layout space.
                statusView.setVisibility(View.GONE);
                return;
            }
            case 9: {
                RoundedButtonRedist button = (RoundedButtonRedist) target;
                Intrinsics.checkNotNullParameter(button, "this$0");
                // Ignores clicks that follow the previous one too quickly
                if (System.currentTimeMillis() - button.lastClickTime >= 750) {
                    // lastClickTime moves only when a click is accepted. For clicks at 1000, 1500
                    // and 1800 ms, the first passes, 1500 is dropped (500 < 750), and 1800 passes
                    // because 800 ≥ 750 measured from 1000.
                    button.lastClickTime = System.currentTimeMillis();
                    // Forwards the accepted click to the button's own listener, with the button as
                    // the view. When no listener is set, the click is consumed silently.
                    View.OnClickListener onClickListener = button.onClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(button);
                        return;
                    }
                    return;
                }
                return;
            }
            case 10: {
                CongratulationsActivity congratulationsActivity = (CongratulationsActivity) target;
                Intrinsics.checkNotNullParameter(congratulationsActivity, "this$0");
                congratulationsActivity.feedbackHelper.performHaptic();
                congratulationsActivity.finish();
                return;
            }
            case 11: {
                InteractionDialog dialog = (InteractionDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.feedbackController.performHaptic();
                dialog.close();
                return;
            }
            case 12: {
                BrareDorActivity promotionActivity = (BrareDorActivity) target;
                Intrinsics.checkNotNullParameter(promotionActivity, "this$0");
                EventTracker.dispatch(new RedistributionEvent("WhatsNewDialogClose", new EventParam<>("close", "action")));
                promotionActivity.whatsNewTracker.performHaptic();
                promotionActivity.finish();
                return;
            }
            case 13: {
                PurchaseActivity purchaseActivity = (PurchaseActivity) target;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                // Elapsed time since the activity was created, e.g. 4200 ms, is turned into a
                // range label by describeRange using MillisRange. The label is asserted non-null
                // before it goes into the event.
                String describeRange = DurationRanges.describeRange(Calendar.getInstance().getTimeInMillis() - purchaseActivity.createdAtMillis, DurationRanges.MillisRange.class);
                String sku = purchaseActivity.getConfig().getProduct().getSku();
                Intrinsics.checkNotNullExpressionValue(sku, "getSku(...)");
                String placement = purchaseActivity.getConfig().getPlacement();
                Intrinsics.checkNotNull(describeRange);
                Intrinsics.checkNotNullParameter(placement, "placement");
                // PurchaseInitiate carries the product SKU, the placement and the elapsed-time
                // label.
                EventTracker.dispatch(new RedistributionEvent("PurchaseInitiate", new EventParam<>(sku, "product"), new EventParam<>(placement, "placement"), new EventParam<>(describeRange, "timeRange")));
                // The event is sent first, then the haptic plays, and only then does the purchase
                // start.
                purchaseActivity.resultHelper.performHaptic();
                SubscriptionService.companion.getClass();
                // The purchase is started on the shared service for the product in the activity's
                // config.
                SubscriptionService subscriptionService = SubscriptionService.SubscriptionServiceFactory.get();
                subscriptionService.purchase(purchaseActivity, purchaseActivity.getConfig().getProduct());
                return;
            }
            case 14: {
                PlansScreen plansScreen = (PlansScreen) target;
                Intrinsics.checkNotNullParameter(plansScreen, "this$0");
                // The callback is optional. When it is null, the click has no effect.
                Function0<Unit> function0 = plansScreen.callback;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            case 15:
                ((VerticalPlansView) target).onSecondPlanClicked();
                return;
            case 16: {
                ChoosePlanFragment choosePlanFragment = (ChoosePlanFragment) target;
                Intrinsics.checkNotNullParameter(choosePlanFragment, "this$0");
                // Formats the product of the offering at the index currently selected in the
                // binding's plans view, so the logged product matches what the user picked.
                String formatProduct = Utils.formatProduct(((ProductOffering) choosePlanFragment.getOfferings().get(choosePlanFragment.getBinding().plans.getSelectedPlanIndex())).product);
                String placement = choosePlanFragment.getConfig().placement;
                Intrinsics.checkNotNullParameter(placement, "placement");
                EventTracker.dispatch(new RedistributionEvent("SubscriptionFullPricingBackClick", new EventParam<>(formatProduct, "product"), new EventParam<>(placement, "placement")));
                choosePlanFragment.subscriptionTracker.performHaptic();
                // popBackStack is queued rather than run at once. The fragment is then also
                // removed in a separate committed transaction.
                choosePlanFragment.getParentFragmentManager().popBackStack();
                FragmentManager parentFragmentManager = choosePlanFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                // 8194 is FragmentTransaction.TRANSIT_FRAGMENT_CLOSE, the closing transition
                // animation.
                transaction.setTransition(8194);
                transaction.remove(choosePlanFragment);
                transaction.commit();
                return;
            }
            case 17: {
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) target;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                // In this branch performHaptic runs before the SubscriptionClose event, while
                // action 18 sends the event first.
                subscriptionFragment.pricingHelper.performHaptic();
                String placement = subscriptionFragment.getConfig().placement;
                String subscriptionType = subscriptionFragment.getConfig().analyticsType;
                Intrinsics.checkNotNullParameter(placement, "placement");
                Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
                EventTracker.dispatch(new RedistributionEvent("SubscriptionClose", new EventParam<>(placement, "placement"), new EventParam<>(subscriptionType, "type")));
                // getActivity returns null once the fragment is detached. The back press is then
                // skipped and the click does nothing.
                ComponentActivity hostActivity = subscriptionFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 18: {
                WinBackFragment winBackFragment = (WinBackFragment) target;
                Intrinsics.checkNotNullParameter(winBackFragment, "this$0");
                String placement = winBackFragment.getConfig().placement;
                String subscriptionType = winBackFragment.getConfig().analyticsType;
                Intrinsics.checkNotNullParameter(placement, "placement");
                Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
                EventTracker.dispatch(new RedistributionEvent("SubscriptionClose", new EventParam<>(placement, "placement"), new EventParam<>(subscriptionType, "type")));
                winBackFragment.pricingHelper.performHaptic();
                // Unlike action 17, requireActivity throws if the fragment is detached instead of
                // ignoring the click.
                winBackFragment.requireActivity().onBackPressed();
                return;
            }
            case 19: {
                PromoteThemesScreen promoteThemesScreen = (PromoteThemesScreen) target;
                Intrinsics.checkNotNullParameter(promoteThemesScreen, "this$0");
                PromoteThemesScreen.logEvent("ChooseTheme");
                promoteThemesScreen.feedbackPlayer.performHaptic();
                PromoteThemesConfig promoteThemesConfig = promoteThemesScreen.config;
                // config is a lateinit property. If it was never set, the call below throws
                // UninitializedPropertyAccessException, and the following throw is never reached.
                if (promoteThemesConfig != null) {
                    Intent intent = new Intent(promoteThemesScreen, promoteThemesConfig.getThemesActivityClass());
                    ThemesActivity.ChangeTheme.Input input = promoteThemesConfig.getThemesInput();
                    // EXTRA_INPUT is added only when the config supplies an input, so the themes
                    // screen must handle its absence.
                    if (input != null) {
                        intent.putExtra("EXTRA_INPUT", input);
                    }
                    // markUserInteraction is called immediately before the launch, marking this
                    // start as user-driven.
                    UnwantedStartActivityDetector.getInstance().markUserInteraction();
                    // Request code 3414 is the same code the main screen uses to open the themes
                    // screen.
                    promoteThemesScreen.startActivityForResult(intent, 3414);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            case 20: {
                ThemesActivity themesActivity = (ThemesActivity) target;
                Intrinsics.checkNotNullParameter(themesActivity, "this$0");
                themesActivity.tracker.performHaptic();
                themesActivity.finish();
                return;
            }
            case 21: {
                FreeThemesActivity freeThemesActivity = (FreeThemesActivity) target;
                freeThemesActivity.getClass();
                ((SubscriptionStore) FreeThemesActivity.resolveService(SubscriptionStore.class)).matches(freeThemesActivity, "ihouseBanner");
                return;
            }
            case 22: {
                FreeSettingsActivity2 freeSettingsActivity = (FreeSettingsActivity2) target;
                freeSettingsActivity.getClass();
                ((SubscriptionStore) FreeSettingsActivity2.getService(SubscriptionStore.class)).matches(freeSettingsActivity, "ihouseBanner");
                return;
            }
            case 23: {
                SubscriptionBannerLayout bannerLayout = (SubscriptionBannerLayout) target;
                // Uses the layout's stored context rather than the clicked view's context.
                bannerLayout.adSlot.matches(bannerLayout.context, "ihouseBanner");
                return;
            }
            // Covers every code outside 0 to 23, so the target must have the type cast on the next
            // line.
            default:
                p8_2.a((p8_2) target, view);
                return;
        }
    }
}
