/*
 * Holds many small click actions in one listener class. Each instance pairs a target object with
 * an integer action code, and onClick switches on that code, casts the target to the type that
 * branch expects, and acts on it. Both fields are final, so an instance always runs the same
 * branch on the same object. A target whose type does not match its code fails with
 * ClassCastException only when the view is clicked, not when the listener is built. Several
 * branches follow one order: dispatch an analytics event, call performHaptic, then finish or go
 * back.
 */
package app.calculator4;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import analytics.EventParam;
import analytics.RedistributionEvent;
import app.parts2.Lifecycle;
import app.settings3.SettingsActivity;
import app.subscription2.ChoosePlanFragment;
import app.subscription2.DiscountFragment;
import app.subscription2.WinBackFragment;
import app.subscription4.SubscriptionStore;
import app.theme.ThemeUtils;
import app.widget.WidgetTutorialActivity;
import subscription.SubscriptionService;
import bundle.BundleBuilder;
import com.zenrolio.calculator.droidphone.subscription.SubscriptionFeedbackScreen;
import com.zenrolio.foundation.android.advertising.diagnostics.DiagnosticsView;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerItemWithToggle;
import com.zenrolio.foundation.android.userinteraction.promotion.BrareDorActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlansView;
import com.zenrolio.foundation.android.userinteraction.subscription.component.HorizontalPlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;
import com.zenrolio.foundation.android.userinteraction.themes.PromoteThemesScreen;
import com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivity;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.inmobi.media.c7_2;
import com.inmobi.media.p4_2;
import consent2.ConsentManager;
import historypanel.HistoryPanelView;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import logging.EventTracker;
import util.Utils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Codes 0 to 20 have their own branches, and any other
     * value, negative ones included, goes to the default branch.
     */
    public final int action;
    /**
     * Object that the selected branch casts and acts on. Its runtime type must match the branch,
     * e.g. action 0 needs a ConsentManager and action 2 an AlertDialog.
     */
    public final Object target;

    /**
     * Takes the target first and the action code second. Nothing is checked here, so a wrong
     * pairing shows up only on the first click.
     */
    public ActionClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        // Every branch ends in return, so no case falls through into the next.
        switch (action) {
            case 0:
                ((ConsentManager) target).showPrivacyOptions();
                return;
            case 1:
                ((HistoryPanelView) target).show();
                return;
            case 2:
                ((AlertDialog) target).cancel();
                return;
            case 3: {
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // perform runs on the view model first, and then finish closes the settings
                // screen.
                settingsActivity.viewModel.perform();
                settingsActivity.finish();
                return;
            }
            case 4: {
                ComponentActivity feedbackScreen = (SubscriptionFeedbackScreen) target;
                feedbackScreen.onBackPressed();
                return;
            }
            case 5: {
                WidgetTutorialActivity widgetTutorialActivity = (WidgetTutorialActivity) target;
                // A null target passes the cast but fails here with NullPointerException, before
                // any field is read.
                Intrinsics.checkNotNullParameter(widgetTutorialActivity, "this$0");
                // The service is fetched at click time and checked non-null. It is then cast to
                // Lifecycle and performed, before the tutorial finishes.
                Object value = widgetTutorialActivity.lazyService.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                ((Lifecycle) value).perform();
                widgetTutorialActivity.finish();
                return;
            }
            case 6: {
                View diagnosticsView = (DiagnosticsView) target;
                // GONE both hides the view and removes it from layout, so neighbouring views take
                // its space.
                diagnosticsView.setVisibility(View.GONE);
                return;
            }
            case 7: {
                CrossPromotionDrawerLayout drawerLayout = (CrossPromotionDrawerLayout) target;
                drawerLayout.closeDrawers(false);
                return;
            }
            case 8: {
                SwitchCompat switchCompat = ((DrawerItemWithToggle) target).toggle;
                // Inverts the toggle's current state, so a tap on the drawer item flips the
                // switch. setChecked also notifies any checked-change listener on the switch.
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            }
            case 9: {
                BrareDorActivity promotionActivity = (BrareDorActivity) target;
                Intrinsics.checkNotNullParameter(promotionActivity, "this$0");
                // The event is dispatched before finish, so it is sent even though the activity
                // closes right after.
                EventTracker.dispatch(new RedistributionEvent("WhatsNewDialogGotIt"));
                promotionActivity.whatsNewTracker.performHaptic();
                promotionActivity.finish();
                return;
            }
            case 10: {
                PurchaseActivity purchaseActivity = (PurchaseActivity) target;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                // The placement comes from the activity's config and must be non-null. It is sent
                // as the "placement" parameter of the PurchaseClose event.
                String str = purchaseActivity.getConfig().getPlacement();
                Intrinsics.checkNotNullParameter(str, "placement");
                EventTracker.dispatch(new RedistributionEvent("PurchaseClose", new EventParam<>(str, "placement")));
                purchaseActivity.resultHelper.performHaptic();
                // Closes through onBackPressed instead of finish, so any back handling the
                // activity has also applies to this close button.
                purchaseActivity.onBackPressed();
                return;
            }
            case 11:
                ((DiscountPlansView) target).selectSecondPlan();
                return;
            case 12:
                ((HorizontalPlanButton) target).syncCheckedState();
                return;
            case 13:
                ((PlansView) target).selectSecondPlan();
                return;
            case 14: {
                ChoosePlanFragment choosePlanFragment = (ChoosePlanFragment) target;
                Intrinsics.checkNotNullParameter(choosePlanFragment, "this$0");
                choosePlanFragment.subscriptionTracker.performHaptic();
                // Builds a one-entry bundle that maps "KEY_SELECTED_PRODUCT" to the currently
                // selected product. The bundle is handed to Utils.setResult under the key
                // "RC_PURCHASE".
                Pair[] pairArr = new Pair[1];
                Product product = choosePlanFragment.selectedProduct;
                pairArr[0] = new Pair<>("KEY_SELECTED_PRODUCT", product);
                Utils.setResult(BundleBuilder.of(pairArr), choosePlanFragment, "RC_PURCHASE");
                return;
            }
            case 15: {
                DiscountFragment discountFragment = (DiscountFragment) target;
                Intrinsics.checkNotNullParameter(discountFragment, "this$0");
                discountFragment.subscriptionTracker.performHaptic();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so this works only while the fragment is on screen.
                discountFragment.requireActivity().onBackPressed();
                return;
            }
            case 16: {
                WinBackFragment winBackFragment = (WinBackFragment) target;
                Intrinsics.checkNotNullParameter(winBackFragment, "this$0");
                winBackFragment.pricingHelper.performHaptic();
                Pair[] pairArr = new Pair[1];
                Product product = winBackFragment.product;
                // Same result shape as action 14, but the product comes from the win-back
                // fragment's own product field.
                pairArr[0] = new Pair<>("KEY_SELECTED_PRODUCT", product);
                Utils.setResult(BundleBuilder.of(pairArr), winBackFragment, "RC_PURCHASE");
                return;
            }
            case 17: {
                Context context = (Context) target;
                Intrinsics.checkNotNullParameter(context, "$context");
                EventTracker.dispatch(new RedistributionEvent("SubscriptionSettingsItemClick"));
                SubscriptionService.Companion.getClass();
                SubscriptionService subscriptionService = SubscriptionService.SubscriptionServiceFactory.getInstance();
                // Finds the Activity behind the context and starts the subscription flow from it
                // with the placement "subscriptionSettingsItem".
                Activity activity = ThemeUtils.findActivity(context);
                subscriptionService.purchaseLauncher.launchSubscription(activity, "subscriptionSettingsItem");
                return;
            }
            case 18: {
                PromoteThemesScreen promoteThemesScreen = (PromoteThemesScreen) target;
                Intrinsics.checkNotNullParameter(promoteThemesScreen, "this$0");
                PromoteThemesScreen.logEvent("Close");
                promoteThemesScreen.feedbackPlayer.performHaptic();
                // 0 is RESULT_CANCELED. The caller of this screen gets a cancel result when it
                // closes.
                promoteThemesScreen.setResult(0);
                promoteThemesScreen.finish();
                return;
            }
            case 19: {
                FreeSettingsActivity freeSettingsActivity = (FreeSettingsActivity) target;
                freeSettingsActivity.getClass();
                ((SubscriptionStore) FreeSettingsActivity.resolveService(SubscriptionStore.class)).matches(freeSettingsActivity, "ihouseBanner");
                return;
            }
            case 20:
                c7_2.a((c7_2) target, view);
                return;
            // Handles every action code outside 0 to 20, so the target must then have the type
            // cast on the next line.
            default:
                p4_2.a((p4_2) target, view);
                return;
        }
    }
}
