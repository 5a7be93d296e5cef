/*
 * Base for list selection delegates. Subclasses decide which entry matches, and resetState puts
 * the delegate back at its current size and at the origin.
 */
package app.history;

import app.fraction.CalcEntry;
import layout.Container;
import layout.Point2;
import layout.ViewDelegate;

public abstract class ListSelectionBase extends ViewDelegate {
    public abstract boolean matchesItem(CalcEntry calcEntry);

    public final void resetState() {
        // The delegate must be a Container or the cast fails.
        Container container = (Container) this.delegate;
        // Re-applies its current size before moving it to Point2.ZERO.
        container.setSize(container.size);
        container.place(Point2.ZERO);
    }
}
