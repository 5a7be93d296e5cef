/*
 * Part observer that can also report whether it is currently enabled.
 */
package app.toggle;

import app.parts2.PartObserver;

public interface Toggleable extends PartObserver {
    boolean isEnabled();
}
