/*
 * Holds a debug-menu category titled History and a static timestamp that starts at zero.
 */
package app.session2;

import com.zenrolio.foundation.android.debug.DebugMenu;

public final class DebugHistory {
    public static final DebugMenu.MenuCategory historyLogger = new DebugMenu.MenuCategory("History", null, false);
    public static long lastSessionTime = 0;
}
