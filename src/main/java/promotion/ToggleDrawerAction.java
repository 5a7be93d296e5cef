/*
 * The click action set on the calculator's main content part by CrossPromotionDrawerFeature. On
 * each tap it records an analytics event when the part is a DisplayRow, flushes pending view work
 * and refreshes the Refreshable part, then toggles the feature's history panel.
 */
package promotion;

import app.analytics.AnalyticsEvents;
import app.display.DisplayRow;
import app.display.Refreshable;
import app.parts2.LayoutPart;
import app.platform2.PlatformSpecific;

import functions.Action;

public final class ToggleDrawerAction extends Action {
    public final CrossPromotionDrawerFeature drawer;
    public final LayoutPart view;

    public ToggleDrawerAction(CrossPromotionDrawerFeature crossPromotionDrawerFeature, LayoutPart layoutPart) {
        this.drawer = crossPromotionDrawerFeature;
        this.view = layoutPart;
    }

    @Override
    public final void Invoke() {
        // Only display row parts record memoryDisplayClick; taps on other parts toggle without
        // that event.
        if (this.view instanceof DisplayRow) {
            PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.memoryDisplayClick);
        }
        // The view factory's pending image loads are run and the Refreshable part is refreshed
        // before the drawer toggles.
        ((app.ads.views.ControlFactory) this.drawer.viewContext).loader.runImmediateTasks();
        this.drawer.services.locate(Refreshable.class).refresh();
        // The toggle comes last, so it runs only after the loader tasks and the refresh have
        // finished.
        this.drawer.toggle();
    }
}
