/*
 * Routes a dialog button click to one of four behaviours, chosen by the integer type given at
 * construction, and casts target to whatever class that behaviour expects. The caller must pair
 * type and target correctly, because a mismatch fails with ClassCastException inside onClick.
 */
package app.settingsui;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.widget.EditText;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.drawer.R;
import com.inmobi.media.la_2$h;

import analytics.Event;
import analytics.EventParam;
import analytics.UsageLogger;
import app.platform2.PlatformSpecific;
import promotion.DialogPreferenceController;

/** Handles dialog button clicks; the type selects which kind of target is handled. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int type;
  public final Object target;

  public DialogClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.type) {
      case 0:
        TaxRateInputDialog taxRateInputDialog = (TaxRateInputDialog) this.target;
        UsageLogger logger = PlatformSpecific.getInstance().getLogger();
        String str = taxRateInputDialog.placement;
        logger.trackEvent(new Event("SettingsTaxRateCancel", new EventParam<>(str, "placement")));
        // -2 is DialogInterface.BUTTON_NEGATIVE, so the tax rate dialog is told the negative
        // button was pressed whichever button was actually clicked. This happens after the cancel
        // event is logged and before the dialog is cancelled.
        taxRateInputDialog.onClick(dialog, -2);
        dialog.cancel();
        return;
      case 1:
        ((DialogPreferenceController) this.target).lifecycle.perform();
        return;
      case 2:
        ViewGroup view = (ViewGroup) this.target;
        dialog.dismiss();
        DebugMenu debugMenu = DebugMenu.INSTANCE;
        // The password text comes from the edit_text field found in the target view, not in the
        // dialog.
        String text = ((EditText) view.findViewById(R.id.edit_text)).getText().toString();
        debugMenu.setPwd(text);
        return;
      default:
        // Any type other than 0, 1 or 2 treats target as a JsResult and passes it, with the dialog
        // and the pressed button, to la_2$h.b.
        la_2$h.b((JsResult) this.target, dialog, which);
        return;
    }
  }
}
