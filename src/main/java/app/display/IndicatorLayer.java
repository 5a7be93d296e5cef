/*
 * Supplies a transparent, clickable layout part. Binding hooks a click action that records a
 * tax-rate-dialog-open analytics event tagged "indicator" and then passes the same tag to the
 * ButtonHost, mirroring the "button" path in ButtonBinding.
 */
package app.display;

import app.analytics.AnalyticsEvents;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.platform2.PlatformSpecific;
import app.session.Session;
import callback.Action;
import interaction.ButtonHost;
import layout.ColorRef;
import layout.Host;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.ViewItem;

public final class IndicatorLayer implements LayoutPart {
    public final ViewItem layout;
    public final Host scene;
    public final ButtonHost host;

    public IndicatorLayer(RenderFactory factory, ButtonHost host) {
        this.host = host;
        // Transparent fill. The layout wraps this scene, and attach hangs the click action on its
        // click event.
        this.scene = factory.createColorView(ColorRef.TRANSPARENT);
        this.layout = new ViewItem(scene);
    }

    @Override
    public final void bind(Session session, Part part) {
        class ClickAction extends Action {
            @Override
            public final void Invoke() {
                // The event is recorded first, so it is logged even if the host's handling then
                // fails.
                PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.createTaxRateDialogOpen("indicator"));
                host.handleAction("indicator");
            }
        }
        scene.getClickEvent().addChild(new ClickAction());
    }

    @Override
    public final LayoutElement getLayout() {
        // Always the ViewItem built in the constructor around the transparent scene.
        return layout;
    }
}
