/*
 * Fetches the system clipboard service once from the given context and keeps it in a final field;
 * the cast assumes the service is a ClipboardManager.
 */
package promotion;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardProvider {

    public final ClipboardManager clipboardManager;

    public ClipboardProvider(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
