package drag;

/**
 * Told how a drag moves a paged panel: scrolls, flings and the resulting offset.
 */
public interface PagerDragCallback {
    void onScroll(float dx, float dy);

    void onFling(float dx, float dy);

    void onOffset(float offset);
}
