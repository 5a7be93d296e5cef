/*
 * Makes the rate-image key report a tap. Its bind attaches a consumer that records a
 * tax-rate-dialog-open analytics event tagged "button" and then hands the same "button" tag to the
 * ButtonHost.
 */
package app.display;

import app.analytics.AnalyticsEvents;
import app.ads.views.ImageItemView;
import app.calc.entry.DecimalEntryActions;
import app.observable.ScheduledAction;
import app.parts2.Part;
import app.platform2.PlatformSpecific;
import app.session.Session;
import app.theme2.ThemeImageKey;
import callback.Consumer;
import app.task.Task;
import interaction.ButtonHost;
import layout.RenderFactory;

public final class ButtonBinding extends ViewBinding {

    public final ButtonHost host;

    public ButtonBinding(RenderFactory factory, ButtonHost host) {
        super(factory, ThemeImageKey.ratePair);
        this.host = host;
    }

    @Override
    public final Task createView(DecimalEntryActions actions) {
        // No task is supplied here because bind below is overridden and never calls createView.
        return null;
    }

    @Override
    public final void bind(Session session, Part part) {
        class ClickConsumer implements Consumer<Object> {
            @Override
            public final void accept(Object value) {
                // The event is recorded before the host acts, and the value passed to the consumer
                // is ignored.
                PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.createTaxRateDialogOpen("button"));
                host.handleAction("button");
            }
        }

        // buttonControl must be an ImageItemView or the cast below throws; the part argument is
        // not read.
        ScheduledAction action = new ScheduledAction(new ClickConsumer());
        ((ImageItemView)buttonControl).addPreLayoutAction(session, action);
    }
}
