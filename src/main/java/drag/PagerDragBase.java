package drag;

/**
 * Base class of the drag handlers of a paged panel.
 */
public abstract class PagerDragBase implements PagerDragCallback {
}
