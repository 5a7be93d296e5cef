/*
 * Opens and closes the cross-promotion drawer held by the main activity. The drawer layout comes
 * from the activity's drawerLayout field and may be null, in which case every method does nothing
 * or reports the drawer as closed. show() opens the drawer only when the promotion part container
 * is ready, and marks the part shown and records the menuShow event before opening. toggle()
 * closes an open drawer and otherwise defers to show(), which onPartChanged binds to the menu
 * corner's click action.
 */
package promotion;

import android.view.View;

import analytics.UsageLogger;

import app.ads2.AppComponent;
import app.analytics.AnalyticsEvents;
import app.parts2.LayoutPart;
import app.parts2.PartContainer;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import historypanel.Panel;

public final class CrossPromotionDrawerController implements Panel {
    public final PartContainer crossPromoAd;
    public final CalculatorMainActivity mainActivity;
    /**
     * Despite its name this is the UsageLogger that records the drawer's analytics events.
     */
    public final UsageLogger navigator;

    public CrossPromotionDrawerController(PartContainer partContainer, UsageLogger usageLogger, AppComponent appComponent) {
        this.crossPromoAd = partContainer;
        this.navigator = usageLogger;
        // The app component must be the CalculatorMainActivity; any other implementation fails the
        // cast.
        this.mainActivity = (CalculatorMainActivity) appComponent;
    }

    public final boolean isDrawerOpen() {
        CrossPromotionDrawerLayout crossPromotionDrawerLayout = this.mainActivity.drawerLayout;
        if (crossPromotionDrawerLayout == null) {
            return false;
        }
        // The drawer at gravity 8388611 is the one checked here and opened by show(); a missing
        // drawer counts as closed.
        View drawerView = crossPromotionDrawerLayout.findDrawerWithGravity(8388611);
        return drawerView != null && crossPromotionDrawerLayout.isDrawerOpen(drawerView);
    }

    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
        // The menu corner (ShowDialogPart) toggles the drawer when tapped.
        ((app.ads.views.DraggableView) ((layout.BaseLayout) layoutPart.getLayout()).getView()).getClickEvent()
                .setClickAction(new app.session.ActionRunner(this::toggle));
    }

    @Override
    public final void show() {
        CrossPromotionDrawerLayout crossPromotionDrawerLayout = this.mainActivity.drawerLayout;
        if (crossPromotionDrawerLayout == null) {
            return;
        }
        // Both conditions must hold: an unready container or an already open drawer leaves
        // everything as it is, with no event recorded and no change to the shown state.
        if (this.crossPromoAd.isReady() && !isDrawerOpen()) {
            this.crossPromoAd.markShown();
            this.navigator.trackEvent(AnalyticsEvents.menuShow);
            View drawerView = crossPromotionDrawerLayout.findDrawerWithGravity(8388611);
            // With a layout present but no drawer at that gravity, this throws instead of
            // returning quietly.
            if (drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + CrossPromotionDrawerLayout.gravityToString(8388611));
            }
            crossPromotionDrawerLayout.openDrawer(drawerView);
        }
    }

    @Override
    public final void toggle() {
        if (isDrawerOpen()) {
            if (isDrawerOpen()) {
                CrossPromotionDrawerLayout crossPromotionDrawerLayout = this.mainActivity.drawerLayout;
                if (crossPromotionDrawerLayout != null) {
                    // Passing true to closeDrawers closes every drawer in the layout, not only the
                    // promotion drawer.
                    crossPromotionDrawerLayout.closeDrawers(true);
                    return;
                }
                return;
            }
            return;
        }
        show();
    }

    /**
     * hide() is empty, so the drawer closes only through toggle() or through the layout itself.
     */
    @Override
    public final void hide() {
    }
}
