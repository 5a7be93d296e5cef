package app.session;

import app.actions.LayoutAction;
import app.timing.Phase;
import layout.PanelView;

/**
 * A layout action queued for one view, to run in the given phase of the screen build.
 */
public final class PendingViewAction {
    public final PanelView view;
    public final LayoutAction action;
    public final Phase phase;

    public PendingViewAction(PanelView view, LayoutAction action, Phase phase) {
        this.view = view;
        this.action = action;
        this.phase = phase;
    }
}
