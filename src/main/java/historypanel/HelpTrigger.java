/*
 * Part observer with a single entry point that starts help.
 */
package historypanel;

import app.parts2.PartObserver;

public interface HelpTrigger extends PartObserver {
    void trigger();
}
