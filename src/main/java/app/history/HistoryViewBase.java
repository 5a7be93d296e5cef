package app.history;

import app.fraction.CalcEntry;
import layout.LayoutNode;

/**
 * A view of one history entry built on a root layout node; subclasses set root and its size,
 * then refreshLayout lays the children out within it.
 */
public abstract class HistoryViewBase {
    public LayoutNode root;

    /** Shows the entry; reports whether the view changed. */
    public abstract boolean showEntry(CalcEntry entry);

    /** Lays the root out again: applying its current size reruns its layout. */
    public final void refreshLayout() {
        this.root.setSize(this.root.getSize());
    }
}
