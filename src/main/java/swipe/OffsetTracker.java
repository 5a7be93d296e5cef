package swipe;

/**
 * PagerDragListener.onOffset sets startOffset; both drag callbacks' onOffset set offset.
 */
public abstract class OffsetTracker {

    public float startOffset;
    public float offset;

    public abstract void reset();

    /**
     * Converts a drag position into a panel offset, kept within the panel's offset range.
     */
    public abstract float clampOffset(float touchY, SwipeTarget
            target);

    public abstract float unclampOffset(float touchY, SwipeTarget target);
}
