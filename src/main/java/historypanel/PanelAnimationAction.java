package historypanel;

/**
 * A status of a panel animation, as reported to an execution context.
 */
public interface PanelAnimationAction {
}
