package app.calculator4;

import com.zenrolio.foundation.android.debug.DebugMenu;

public final class DebugCategories {
    public static final DebugMenu.MenuCategory crashesCategory;

    static {
        // The "Crashes" debug-menu category, created once when the class loads.
        crashesCategory = new DebugMenu.MenuCategory("Crashes", null, false);
    }
}
