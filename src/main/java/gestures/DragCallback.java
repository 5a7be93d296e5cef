package gestures;

/**
 * Told about the steps of a drag gesture.
 */
public interface DragCallback {
    void onDragStart(float startX, float startY);

    void onDrag(float startX, float startY, float currentX, float currentY);

    void onFling(float x, float y, float velocityX, float velocityY);
}
