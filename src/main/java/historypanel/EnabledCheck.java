/*
 * Part observer that only answers whether its feature is enabled.
 */
package historypanel;

import app.parts2.PartObserver;

public interface EnabledCheck extends PartObserver {
    boolean isEnabled();
}
