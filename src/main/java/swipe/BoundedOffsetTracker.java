/*
 * Offset tracker for HistoryPanel targets; it keeps no state of its own to reset.
 */
package swipe;

import app.history.HistoryPanel;

public final class BoundedOffsetTracker extends OffsetTracker {

    @Override
    public void reset() {
    }

    @Override
    public float clampOffset(float touchY, SwipeTarget target) {
        float offset = touchY - startOffset;
        HistoryPanel panel = (HistoryPanel) target;
        float minOffset = panel.currentOffset();
        float maxOffset = panel.scrollOffset;

        // The lower bound is checked first. For example, touchY 250, startOffset 50, currentOffset
        // 0 and scrollOffset 150 give 200, which is clamped to 150.
        if (offset < minOffset) {
            offset = minOffset;
        } else if (offset > maxOffset) {
            offset = maxOffset;
        }

        return offset;
    }

    @Override
    public float unclampOffset(float touchY, SwipeTarget target) {

        HistoryPanel panel = (HistoryPanel) target;
        float maxOffset = panel.scrollOffset;
        float currentOffset = panel.currentOffset();
        // Bounded only from below: scrollOffset 150, offset 40 and touchY 10 give 120, unless
        // currentOffset is higher.
        return Math.max(maxOffset - offset + touchY, currentOffset);
    }
}
