/*
 * Concrete form of InlineMultiCalculations that adds nothing and only passes its three factories
 * to the base constructor.
 */
package app.display;

import app.calreto.IdleValueUpdaterFactory;
import layout.RenderFactory;
import layout.ViewFactory;

public final class PlainInlineMultiCalculations extends InlineMultiCalculations {

    public PlainInlineMultiCalculations(RenderFactory renderFactory, ViewFactory viewFactory, IdleValueUpdaterFactory updaterFactory) {
      super(renderFactory, viewFactory, updaterFactory);
    }

}
