/*
 * Gives popup menu icons horizontal padding. It makes the menu show optional icons, then replaces
 * each visible item's icon with an InsetIconDrawable that uses one dimension resource for the left
 * inset, the right inset and the extra-width value.
 */
package promotion;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.zenrolio.calculator.droidphone.R;

public final class PopupMenuIconHelper {
    @SuppressLint({"RestrictedApi"})
    public static void applyIconPadding(Resources resources, MenuBuilder menuBuilder) {
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.popup_menu_icon_padding_horizontal);
        // The check only fails for a null menu, which leaves the call with nothing to do.
        if (menuBuilder instanceof MenuBuilder) {
            menuBuilder.setOptionalIconsVisible(true);
            // Each call wraps the current icons again, so a second call on the same menu nests the
            // insets and doubles the padding.
            for (MenuItemImpl menuItem : menuBuilder.getVisibleItems()) {
                // Items without an icon are skipped, so setting optional icons visible does not
                // give them an empty drawable.
                if (menuItem.getIcon() != null) {
                    menuItem.setIcon(new InsetIconDrawable(menuItem.getIcon(), dimensionPixelSize, dimensionPixelSize, dimensionPixelSize));
                }
            }
        }
    }
}
