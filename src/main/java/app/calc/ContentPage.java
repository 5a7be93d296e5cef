package app.calc;

import layout.SizeF2;
import layout.TextBlockLayout;
import layout.View2;

/**
 * Sizes itself to its second child. It needs at least two children, since children.get(1) is read
 * on every layout.
 */
public final class ContentPage extends TextBlockLayout {
    @Override
    public final SizeF2 layoutContent(SizeF2 containerSize) {
        super.layoutContent(containerSize);
        // Once the second child has a width, the layout is redone with its size.
        SizeF2 size = children.get(1).size;
        if (size.width > 0) {
            super.layoutContent(size);
            containerSize = size;
        }
        return containerSize;
    }

    public ContentPage(View2 view, String key) {
        super(view, key);
    }
}
