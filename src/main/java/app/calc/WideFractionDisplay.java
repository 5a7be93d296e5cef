/*
 * Runs the parent constructor with both colour refs, then replaces delegate with the presenter the
 * ViewFactory returns for the inherited layout field.
 */
package app.calc;

import layout.ColorRef;
import layout.RenderFactory;
import layout.ValueKey;
import layout.ViewFactory;

public final class WideFractionDisplay extends GrandTotalHistoryDisplay {
    public WideFractionDisplay(RenderFactory renderFactory, ViewFactory factory, ValueKey resourceProvider, ColorRef largeFontColorRef, ColorRef smallFontColorRef, String label) {
        super(renderFactory, factory, resourceProvider, largeFontColorRef, smallFontColorRef, label);
        delegate = factory.getPresenter(layout);
    }
}
