/*
 * Part observer that reports whether it is enabled and can show.
 */
package historypanel;

import app.parts2.PartObserver;

public interface TogglePanel extends PartObserver {
    boolean isEnabled();

    void show();
}
