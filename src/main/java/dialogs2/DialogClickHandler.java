/*
 * Routes a dialog's positive click by a fixed type code. It casts the stored target to the type
 * that code expects and performs that target's confirm step, logging an event in the history and
 * tax rate cases. The target and the code must match, or the cast fails.
 */
package dialogs2;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import actions.Action;

import analytics.Event;
import analytics.EventParam;
import analytics.UsageLogger;

import app.analytics.AnalyticsEvents;
import app.platform2.PlatformSpecific;
import app.settings3.SettingsActivity;
import app.settingsui.TaxRateInputDialog;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The clicked button index is not consulted; the choice rests only on the type given at
        // construction.
        int type = this.type;
        Object obj = this.target;
        // 0: clear history, 1: settings fragment, otherwise tax rate dialog
        switch (type) {
            case 0:
                Action action = (Action) obj;
                PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.clearHistoryDialogClear);
                action.Invoke();
                dialogInterface.dismiss();
                return;
            case 1:
                Fragment fragment = (SettingsActivity.SettingsFragment) obj;
                int fragmentFlag = SettingsActivity.SettingsFragment.DEFAULT_FLAG;
                // getActivity is null once the fragment is detached, so the view model call is
                // skipped then; this path does not dismiss the dialog itself.
                SettingsActivity settingsActivity = (SettingsActivity) fragment.getActivity();
                if (settingsActivity != null) {
                    int activityFlag = SettingsActivity.DEFAULT_FLAG;
                    settingsActivity.viewModel.perform();
                    return;
                }
                return;
            default:
                TaxRateInputDialog taxRateInputDialog = (TaxRateInputDialog) obj;
                int initialValue = TaxRateInputDialog.INITIAL_VALUE;
                UsageLogger logger = PlatformSpecific.getInstance().getLogger();
                String placement = taxRateInputDialog.placement;
                Event historyClear = AnalyticsEvents.historyClear;
                logger.trackEvent(new Event("SettingsTaxRateOk", new EventParam<>(placement, "placement")));
                // -1 is DialogInterface.BUTTON_POSITIVE, so the tax dialog handles the click as
                // its own positive button before this handler dismisses.
                taxRateInputDialog.onClick(dialogInterface, -1);
                dialogInterface.dismiss();
                return;
        }
    }
}
