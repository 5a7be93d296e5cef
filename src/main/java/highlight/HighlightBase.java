package highlight;

import app.parts2.LayoutPart;
import layout.BaseLayout;
import layout.LayoutElement;

/**
 * A layout part that highlights an area of the display.
 */
public abstract class HighlightBase implements LayoutPart {
    public final BaseLayout layout;

    public HighlightBase(BaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public LayoutElement getLayout() {
        return (LayoutElement) (Object) layout;
    }
}
