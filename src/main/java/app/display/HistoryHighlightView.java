/*
 * A highlight backed by a transparent 100 by 100 color view labelled "HistoryHighlight"; its bind
 * does nothing, so binding never changes it.
 */
package app.display;

import app.parts2.Part;
import app.session.Session;
import highlight.HighlightBase;
import layout.BaseLayout;
import layout.ColorRef;
import layout.RenderFactory;
import layout.ViewItem;
import source.HighlightSource;

public final class HistoryHighlightView extends HighlightBase {

    public HistoryHighlightView(RenderFactory factory, HighlightSource index) {
        super(createLayout(factory));
    }

    /**
     * Static because it runs inside the super call, before the instance exists.
     */
    private static BaseLayout createLayout(RenderFactory factory) {
        BaseLayout layout = new ViewItem(factory.createColorView(ColorRef.TRANSPARENT), "HistoryHighlight");
        layout.withSize(100.0f, 100.0f);
        return layout;
    }

    @Override
    public final void bind(Session session, Part part) {}
}
