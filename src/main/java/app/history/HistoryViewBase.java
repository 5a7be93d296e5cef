package app.history;

/**
 * A view of one history entry built on a root layout node: subclasses set delegate to the root
 * and its size, then refreshLayout lays the children out within it.
 */
public abstract class HistoryViewBase extends ListSelectionBase {

    /** Lays the root out again: applying its current size reruns its layout. */
    public final void refreshLayout() {
        this.delegate.setSize(this.delegate.getSize());
    }
}
