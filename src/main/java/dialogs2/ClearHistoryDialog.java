/*
 * Shows a themed confirmation dialog before history is cleared. It logs the show event and
 * inflates the layout under the current light or dark dialog theme. Cancel goes to a cancel
 * listener, and the positive button goes to a DialogClickHandler that runs the given action.
 */
package dialogs2;

import android.view.LayoutInflater;
import android.view.View;

import com.zenrolio.calculator.droidphone.calculatorplusresources.R;
import com.zenrolio.foundation.android.BaseActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ads2.AppComponent;
import app.analytics.AnalyticsEvents;
import app.dialogs.DialogCancelListener;
import app.history.ClearHistoryAction;
import app.parts2.LayoutPart;
import app.platform2.PlatformSpecific;

import fenvarex.BaseDialogPresenter;

import androidx.appcompat.view.ContextThemeWrapper;

import theme.ThemeSettings;

public final class ClearHistoryDialog extends BaseDialogPresenter {
    public final BaseActivity activity;
    public final ThemeSettings themeSettings;

    public ClearHistoryDialog(AppComponent appComponent, ThemeSettings themeSettings) {
        // The activity is read once here, and every later dialog is built on it.
        this.activity = appComponent.getMainConfiguration();
        this.themeSettings = themeSettings;
    }

    @Override
    public final void showDialog(final ClearHistoryAction action) {
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.clearHistoryDialogShow);
        // The same style is used for the inflater context and for the builder, so the custom view
        // and the dialog frame share one theme.
        int themeRes = this.themeSettings.isDarkTheme() ? R.style.Dialog_App_Theme_Dark : R.style.Dialog_App_Theme_Light;
        ContextThemeWrapper themedContext = new ContextThemeWrapper(this.activity, themeRes);
        View view = LayoutInflater.from(themedContext).inflate(R.layout.dialog_clear_history_layout, null, false);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity, themeRes);
        builder.setView(view);
        builder.setNegativeButton(android.R.string.cancel, new DialogCancelListener(1));
        // Type 0 makes the handler log the clear event, run the action and dismiss the dialog, so
        // nothing is cleared unless this button is pressed.
        builder.setPositiveButton(R.string.history_clear_positive_button, new DialogClickHandler(action, 0));
        builder.create().show();
    }

    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
    }
}
