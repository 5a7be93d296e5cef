package panels;

/** Follows a vertical drag of a panel: where it started, where it is, and how it ended. */
public interface PanelDragListener {

    void beginDrag(float startY);

    void updateDrag(float startY, float currentY);

    void finishDrag(float y, float velocityY);
}
