/*
 * Keeps a drawer debug item's visibility in step with the debug menu, showing it while debugging
 * is enabled and hiding it otherwise.
 */
package ui.drawer.items;

import android.view.View;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerDebugItem;

public final class DebugItemVisibilityListener implements DebugMenu.EnabledListener {
    public final DrawerDebugItem item;

    public DebugItemVisibilityListener(DrawerDebugItem item) {
        this.item = item;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        View view = this.item;
        // GONE, so the item takes no layout space while debugging is off.
        view.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
