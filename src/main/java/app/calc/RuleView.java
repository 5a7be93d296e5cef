/*
 * Abstract view whose subclasses decide, for each CalcEntry, whether to accept it. The name
 * argument is ignored.
 */
package app.calc;

import app.fraction.CalcEntry;
import layout.ViewDelegate;

public abstract class RuleView extends ViewDelegate {
    public RuleView(String name) {}

    public abstract boolean accepts(CalcEntry input);
}
