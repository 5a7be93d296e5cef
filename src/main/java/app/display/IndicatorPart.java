package app.display;

import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import callback.Action;
import historypanel.CloseActionHandler;
import layout.ColorRef;
import layout.Host;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.ViewItem;

/**
 * A transparent area over the display's indicators; a tap passes "indicator" to its handler (the
 * grand total indicator preference). IndicatorLayer and IndicatorPanel lie on the same spot.
 */
public final class IndicatorPart implements LayoutPart {
    public final Host content;
    public final ViewItem layout;
    public final CloseActionHandler handler;

    public IndicatorPart(RenderFactory renderFactory, CloseActionHandler handler) {
        this.handler = handler;
        this.content = renderFactory.createColorView(ColorRef.TRANSPARENT);
        this.layout = new ViewItem(this.content);
    }

    @Override
    public void bind(Session session, Part<?> part) {
        this.content.getClickEvent().addChild(new Action() {
            @Override
            public void Invoke() {
                handler.handleAction("indicator");
            }
        });
    }

    @Override
    public LayoutElement getLayout() {
        return this.layout;
    }
}
