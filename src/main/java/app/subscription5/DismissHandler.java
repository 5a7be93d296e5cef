/*
 * Closes the subscription screen when its dialog is dismissed. One listener class serves two
 * hosts: kind picks whether target is a SubscriptionActivity or a SubscriptionFragment, and only
 * the activity branch also broadcasts a CloseEvent on the EventBus.
 */
package app.subscription5;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.events.EventBus;

import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    /**
     * 0 means target must be a SubscriptionActivity; any other value means a SubscriptionFragment,
     * and a mismatch fails with ClassCastException on dismiss.
     */
    public final int kind;
    public final Object target;

    public DismissHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind;
        kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SubscriptionActivity activity = (SubscriptionActivity) target;
                // Posted before finish so subscribers hear of the close while the activity is
                // still alive.
                EventBus.post(CloseEvent.INSTANCE);
                activity.finish();
                break;
            }
            default: {
                Fragment fragment = (SubscriptionFragment) target;
                Activity activity = fragment.getActivity();
                // A fragment no longer attached returns null here, and then the dismiss does
                // nothing.
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
