package app.display;

import app.grandtotal.GrandTotalIndicator;
import app.observable.ChangeEvent;
import app.observable.ChangeListener;
import app.observable.ObservableProperty;
import app.parts.PreferencePart;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.Visibility;

/**
 * The grand-total area of the portrait display, over the previous-calculation line. It is shown
 * only while the grand total indicator is on.
 */
public final class GrandTotalPart implements LayoutPart {
    public final BlankLayoutPanel.LayoutWrapper layout;

    public GrandTotalPart(RenderFactory renderFactory) {
        // A transparent layer whose view the display's drag observers bind to.
        this.layout = new BlankLayoutPanel.LayoutWrapper(renderFactory);
    }

    /**
     * The part must be a PreferencePart, or the cast throws ClassCastException.
     */
    @Override
    public void bind(Session session, Part<?> part) {
        final ObservableProperty<GrandTotalIndicator> indicator = ((PreferencePart) part).preferences.observeThemes();
        update(indicator.getValue());
        indicator.addListener(new ChangeListener() {
            @Override
            public void onChanged(ChangeEvent e) {
                update(indicator.getValue());
            }
        });
    }

    public void update(GrandTotalIndicator indicator) {
        this.layout.setVisibility(indicator == GrandTotalIndicator.OFF ? Visibility.GONE : Visibility.VISIBLE);
    }

    @Override
    public LayoutElement getLayout() {
        return this.layout;
    }
}
