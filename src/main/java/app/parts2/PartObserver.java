/*
 * Callback notified with the layout part that changed.
 */
package app.parts2;

public interface PartObserver {
    void onPartChanged(LayoutPart part);
}
