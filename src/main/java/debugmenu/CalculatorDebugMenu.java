package debugmenu;

import com.zenrolio.foundation.android.debug.DebugMenu;

/**
 * The debug-menu category of the calculator's own items (history size and the like).
 */
public final class CalculatorDebugMenu {
    public static final DebugMenu.MenuCategory category = new DebugMenu.MenuCategory("Calculator", null, false);

    private CalculatorDebugMenu() {
    }
}
