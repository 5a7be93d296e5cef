/*
 * Handles three history item menu actions for one entry, chosen by type: 0 recalls the entry's
 * expression, 1 copies the entry text to the clipboard, and any other value deletes the entry.
 * Every branch first runs the delegate's resultFormatter.perform, logs an analytics event, and
 * returns true so the menu treats the click as consumed.
 */
package app.dialogs;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;

import com.zenrolio.calculator.droidphone.calculatorplusresources.R;

import app.analytics.AnalyticsEvents;
import app.fraction.CalcEntry;
import app.toast.Toasts;

import layout.ResourceType;

import promotion.ClipboardProvider;
import promotion.SharedInstanceHolder;

import java.util.Locale;

public final class HistoryItemMenuListener implements MenuItem.OnMenuItemClickListener {
    public final int type;
    public final CalcEntry entry;
    public final ThemedDelegate delegate;

    public HistoryItemMenuListener(ThemedDelegate themedDelegate, CalcEntry calcEntry, int i) {
        this.type = i;
        this.delegate = themedDelegate;
        this.entry = calcEntry;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.type) {
            case 0:
                ThemedDelegate themedDelegate = this.delegate;
                themedDelegate.resultFormatter.perform();
                themedDelegate.host.trackEvent(AnalyticsEvents.historyItemMenuRecallExpressionClick);
                themedDelegate.expressionRepository.restoreHistoryEntry(this.entry);
                themedDelegate.menuCallbacks.Invoke();
                return true;
            case 1:
                ThemedDelegate themedDelegate2 = this.delegate;
                themedDelegate2.resultFormatter.perform();
                themedDelegate2.host.trackEvent(AnalyticsEvents.historyItemMenuCopyClick);
                String calcEntry = this.entry.toString();
                // Creates the shared holder on first use; later copies reuse the same instance.
                if (SharedInstanceHolder.instance == null) {
                    SharedInstanceHolder.instance = new SharedInstanceHolder();
                }
                SharedInstanceHolder sharedInstanceHolder = SharedInstanceHolder.instance;
                Context context = themedDelegate2.themedContext;
                sharedInstanceHolder.getClass();
                // A new ClipboardProvider is made for each copy from the themed context; the clip
                // label is the fixed text LABEL and its content is the entry's toString().
                ClipboardProvider clipboardProvider = new ClipboardProvider(context);
                ClipData clipData = ClipData.newPlainText("LABEL", calcEntry);
                clipboardProvider.clipboardManager.setPrimaryClip(clipData);
                // Below API 33 the app shows its own copied toast, with the entry text formatted
                // into CopiedToastFormat using Locale.US; from API 33 the system shows its own
                // clipboard confirmation.
                if (Build.VERSION.SDK_INT < 33) {
                    Toasts.show(context, String.format(Locale.US, context.getString(themedDelegate2.stringProvider.getStringIndex(ResourceType.Text, "CopiedToastFormat")), calcEntry));
                }
                return true;
            default:
                ThemedDelegate themedDelegate3 = this.delegate;
                themedDelegate3.resultFormatter.perform();
                themedDelegate3.host.trackEvent(AnalyticsEvents.historyItemMenuDeleteClick);
                // The entry is removed before the deleted toast is shown.
                themedDelegate3.expressionRepository.removeItem(this.entry);
                Context context2 = themedDelegate3.themedContext;
                Toasts.show(context2, context2.getString(R.string.history_toast_deleted));
                return true;
        }
    }
}
