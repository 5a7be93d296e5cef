package app.display;

import app.ads.views.ImageItemView;
import app.parts.BoundNumberPart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;

/**
 * The % key (top of the landscape PercentColumn, second of the portrait DivideRow); runs the
 * percent task of the entry actions.
 */
public final class TaxPart extends ActionButton {
    public TaxPart(RenderFactory renderFactory) {
        super(renderFactory, ThemeImageKey.percentPair);
    }

    /**
     * The part must be a BoundNumberPart, or the cast throws ClassCastException.
     */
    @Override
    public void bind(Session session, Part<?> part) {
        ((ImageItemView) this.buttonControl).addPreLayoutAction(session, ((BoundNumberPart) part).numberModel.getPercentAction());
    }
}
