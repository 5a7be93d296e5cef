/*
 * Feeds system window insets to a CrossPromotionDrawerLayout. It stores the insets and a top-inset
 * flag on the layout, updates its draw flag and requests a relayout, then returns the insets with
 * their system window part consumed.
 */
package app.insets2;

import android.view.View;
import android.view.WindowInsets;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View layout, WindowInsets insets) {
        // This only works on a CrossPromotionDrawerLayout; with any other view the cast throws.
        CrossPromotionDrawerLayout drawerLayout = (CrossPromotionDrawerLayout)layout;
        // For example, a 24 px status bar gives true and a top inset of 0 gives false.
        boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
        drawerLayout.windowInsets = insets;
        drawerLayout.hasTopInset = hasTopInset;
        // Drawing can be skipped only when there is neither a top inset nor a background
        drawerLayout.setWillNotDraw(!hasTopInset && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}
