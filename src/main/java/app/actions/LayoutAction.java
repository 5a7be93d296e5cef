package app.actions;

/**
 * An action that a view runs during a phase of the screen layout (see PendingViewAction).
 */
public interface LayoutAction {
}
