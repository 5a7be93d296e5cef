/*
 * Gives FractionDisplay's stacked parts fixed heights of 49, 2 and 49, which add up to 100.
 * buildBar then sizes the whole group 95 by 80 and wraps it in margins: right 5, top 10 and left
 * 10.
 */
package app.calc;

import layout.Container;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.MarginItem;

public final class StandardLayoutRules implements LayoutStyle {
    @Override
    public final LayoutElement applyTopOffset(LayoutElement displaySize) {
        return displaySize.withSize(100.0F, 49.0F);
    }

    @Override
    public final LayoutElement applyBottomOffset(LayoutElement displaySize) {
        return displaySize.withSize(100.0F, 49.0F);
    }

    @Override
    public final LayoutElement applyUnderline(LayoutElement displaySize) {
        return displaySize.withSize(100.0F, 2.0F);
    }

    @Override
    public final MarginItem buildBar(Container displaySize) {
        // The container passed in is resized in place before it is wrapped, so the caller's group
        // carries the 95 by 80 size.
        displaySize.withSize(95.0F, 80.0F);
        MarginItem item = MarginBuilder.rightMargin(displaySize, 5.0F);
        item = MarginBuilder.topMargin(item, 10.0F);
        item = MarginBuilder.leftMargin(item, 10.0F);
        return item;
    }
}
