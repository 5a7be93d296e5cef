package app.display;

import app.ads.views.ImageItemView;
import app.parts.BoundNumberPart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;

/**
 * The GT (grand total) key of the pro button rows; runs the grand-total task of the entry actions.
 */
public final class SubtotalPart extends ActionButton {
    public SubtotalPart(RenderFactory renderFactory) {
        super(renderFactory, ThemeImageKey.grandTotalPair);
    }

    /**
     * The part must be a BoundNumberPart, or the cast throws ClassCastException.
     */
    @Override
    public void attach(Session session, Part<?> part) {
        ((ImageItemView) this.buttonControl).addPreLayoutAction(session, ((BoundNumberPart) part).numberModel.getGrandTotalAction());
    }
}
