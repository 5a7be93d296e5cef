/*
 * Creates a section named by name, or "CalculationDisplayView" when StringHelper counts name as
 * empty, and sizes it 100 by 100. It keeps the ViewFactory, which OperationsBuilder uses to build
 * the children it puts into this section.
 */
package app.calc;

import app.observable.StringHelper;
import layout.BaseLayout;
import layout.ViewDelegate;
import layout.ViewFactory;

public final class ResultDisplay extends ViewDelegate {
    public final ViewFactory factory;

    public ResultDisplay(ViewFactory factory, String name) {
        this.factory = factory;
        BaseLayout container = factory.createSection(StringHelper.isEmpty(name)
                        ? "CalculationDisplayView"
                        : name
                , true);
        container.withSize(100.0F, 100.0F);
        delegate = container;
    }
}
