package app.display;

import app.ads.views.ImageItemView;
import app.parts.BoundNumberPart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;

/**
 * The × key, last of the portrait MultiplyRow (second of the landscape DivideColumn); runs the
 * multiply task of the entry actions.
 */
public final class ItemCountPart extends ActionButton {
    public ItemCountPart(RenderFactory renderFactory) {
        super(renderFactory, ThemeImageKey.multiplyPair);
    }

    /**
     * The part must be a BoundNumberPart, or the cast throws ClassCastException.
     */
    @Override
    public void bind(Session session, Part<?> part) {
        ((ImageItemView) this.buttonControl).addPreLayoutAction(session, ((BoundNumberPart) part).numberModel.getMultiplyAction());
    }
}
