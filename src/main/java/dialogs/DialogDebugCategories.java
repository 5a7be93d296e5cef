/*
 * Holds the single Dialogs category that groups AppBase's dialog-related debug menu entries.
 */
package dialogs;

import com.zenrolio.foundation.android.debug.DebugMenu;

public final class DialogDebugCategories {
    public static final DebugMenu.MenuCategory dialogsCategory = new DebugMenu.MenuCategory("Dialogs", null, false);
}
