/*
 * Logs which dialog's cancel button was pressed and then cancels that dialog; type 0 is the
 * add-comment dialog and any other value is the clear-history dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.analytics.AnalyticsEvents;
import app.platform2.PlatformSpecific;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogCancelListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.historyAddCommentDialogClose);
                // cancel() is used instead of dismiss() so that any cancel listener set on the
                // dialog also runs.
                dialogInterface.cancel();
                return;
            default:
                PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.clearHistoryDialogCancel);
                dialogInterface.cancel();
                return;
        }
    }
}
