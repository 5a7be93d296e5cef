package app.parts2;

import actions.Action;
import actions.Consumer;
import layout.View2;

/**
 * Shows and closes the overlay panels of a screen (history, help), one per panel class.
 */
public interface PartContext {
    boolean isShown(Class<?> partType);

    /** Gets the container ready before a panel is shown. */
    void prepare();

    /**
     * Shows panel in root; onLayout lays it out whenever the root changes, and onClose is told
     * why the panel was closed.
     */
    void show(View2 root, Object panel, Consumer<ClickType> onClose, Action onLayout);

    void close(Class<?> partType, ClickType clickType);

    /** The event raised each time the panel of that class closes. */
    CloseEvent getCloseEvent(Class<?> partType);

    /** Handlers added here run when the panel closes. */
    interface CloseEvent {
        void addHandler(Action handler);
    }
}
