package app.display;

import app.parts.ScreenPart;
import app.parts2.Part;
import app.session.Session;
import holder.LayoutHolder;
import layout.BaseLayout;
import layout.ColorRef;
import layout.RenderFactory;
import layout.ViewItem;

/**
 * A transparent area over the menu corner. Once attached it is reported to the screen's Panel,
 * which makes a tap on it toggle the drawer.
 */
public final class ShowDialogPart extends LayoutHolder<BaseLayout> {
    public ShowDialogPart(RenderFactory renderFactory) {
        super(new ViewItem(renderFactory.createColorView(ColorRef.TRANSPARENT), "ShowDialog"));
    }

    /**
     * The part must be a ScreenPart, or the cast throws ClassCastException.
     */
    @Override
    public void bind(Session session, Part<?> part) {
        ((ScreenPart) part).screenSettings.onPartChanged(this);
    }
}
