/*
 * A single click listener that runs one of several unrelated click behaviours, chosen by the type
 * code given at construction. The first and second fields carry the two objects the chosen branch
 * needs and are cast inside onClick, so a pair that does not match the type fails with a
 * ClassCastException at click time. Types 0 and 1 serve the history comment dialogs, 2 closes the
 * subscription feedback screen, 3 closes the what's-new dialog, 4 and 6 forward a click to another
 * listener, 5 plays haptic feedback, and any other value goes to v7_2.a.
 */
package app.dialogs;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsEvents;
import haptics.HapticsController;
import app.parts2.Lifecycle;
import app.platform2.PlatformSpecific;
import app.promotion.WhatsNewDialog;
import app.support.SupportActions;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.calculator.droidphone.subscription.SubscriptionFeedbackScreen;
import com.zenrolio.foundation.android.ApplicationDelegate;
import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.inmobi.media.j7_2;
import com.inmobi.media.v7_2;

import analytics.EventParam;
import analytics.RedistributionEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import logging.EventTracker;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 6 have their own cases and every other value
     * falls to the default.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HistoryCommentDialogs historyCommentDialogs = (HistoryCommentDialogs) this.first;
                EditText editText = (EditText) this.second;
                // Type 0 hides the soft keyboard for the comment field only when the subscription
                // store reports the proLabelCommentDialog key as set; otherwise the click does
                // nothing.
                if (historyCommentDialogs.analytics.isSet("proLabelCommentDialog")) {
                    ((InputMethodManager) historyCommentDialogs.activity.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    return;
                }
                return;
            case 1:
                AlertDialog alertDialog = (AlertDialog) this.second;
                // The get-more click is logged before the store is queried and the dialog held in
                // second is dismissed.
                PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.historyCommentGetMoreClick);
                ((HistoryCommentDialogs) this.first).analytics.isSet("getMoreComments");
                alertDialog.dismiss();
                return;
            case 2:
                SubscriptionFeedbackScreen subscriptionFeedbackScreen = (SubscriptionFeedbackScreen) this.first;
                ApplicationDelegate applicationDelegate = (CalculatorApplicationDelegateBase) this.second;
                int i = SubscriptionFeedbackScreen.DEFAULT_VALUE;
                // Support actions are resolved from the delegate's container and shown before the
                // feedback screen finishes.
                applicationDelegate.container.resolve(SupportActions.class).show();
                subscriptionFeedbackScreen.finish();
                return;
            case 3:
                Lifecycle lifecycle = (Lifecycle) this.first;
                WhatsNewDialog whatsNewDialog = (WhatsNewDialog) this.second;
                WhatsNewDialog.Companion companion = WhatsNewDialog.Companion;
                Intrinsics.checkNotNullParameter(whatsNewDialog, "this$0");
                // Type 3 runs in a fixed order: the lifecycle callback, then a close event
                // carrying the close/action parameter, then dismissal of the dialog.
                lifecycle.perform();
                EventTracker.dispatch(new RedistributionEvent("WhatsNewDialogClose", new EventParam<>("close", "action")));
                whatsNewDialog.dismiss();
                return;
            case 4:
                View.OnClickListener onClickListener = (View.OnClickListener) this.first;
                RedistButton redistButton = (RedistButton) this.second;
                KProperty<Object>[] delegatedProperties = RedistButton.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(redistButton, "this$0");
                // A null forwarded listener makes the click a no-op; otherwise the button itself,
                // not the clicked view, is passed as the click source.
                if (onClickListener != null) {
                    onClickListener.onClick(redistButton);
                    return;
                }
                return;
            case 5:
                HapticsController hapticsController = (HapticsController) this.first;
                Intrinsics.checkNotNullParameter(hapticsController, "$feedbackControl");
                // Haptic feedback is played before the dialog in second is dismissed.
                hapticsController.performHaptic();
                ((AlertDialog) this.second).dismiss();
                return;
            case 6:
                View.OnClickListener onClickListener2 = (View.OnClickListener) this.first;
                View view2 = (View) this.second;
                int[] attrs = CrossPromotionDrawerLayout.ATTRS;
                // Type 6 passes the stored view, not the clicked one, to the forwarded listener;
                // unlike type 4 there is no null check, so the listener must be non-null.
                onClickListener2.onClick(view2);
                return;
            default:
                // Any type outside 0 to 6 hands both stored objects and the clicked view to
                // v7_2.a.
                v7_2.a((v7_2) this.first, (j7_2) this.second, view);
                return;
        }
    }
}
