/*
 * Reads paste text for the result menus from the system clipboard, taking the text of the clip's
 * first item.
 */
package ui.resultmenu;

import android.content.ClipData;
import android.content.Context;

import app.expression.TextSupplier;

import promotion.ClipboardProvider;
import promotion.SharedInstanceHolder;

public final class ClipboardTextProvider implements TextSupplier {
    public final Context context;

    public ClipboardTextProvider(Context context) {
        this.context = context;
    }

    @Override
    public final CharSequence getText2() {
        // Makes sure the shared instance exists before the clipboard is used.
        if (SharedInstanceHolder.instance == null) {
            SharedInstanceHolder.instance = new SharedInstanceHolder();
        }
        // Returns null when there is no clip or the clip has no items. getText itself is null for
        // an item that holds no text, such as an intent.
        ClipData primaryClip = new ClipboardProvider(this.context).clipboardManager.getPrimaryClip();
        if (primaryClip == null || primaryClip.getItemCount() <= 0) {
            return null;
        }
        return primaryClip.getItemAt(0).getText();
    }
}
