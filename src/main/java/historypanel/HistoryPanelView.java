package historypanel;

/**
 * A panel that can be shown.
 */
public interface HistoryPanelView {
    void show();
}
