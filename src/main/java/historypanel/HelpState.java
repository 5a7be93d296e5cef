/*
 * Part observer that creates help views and tracks whether help should show or has been shown.
 */
package historypanel;

import app.calculator4.DispatchingCallback;
import app.help.HelpView;
import app.parts2.PartObserver;

public interface HelpState extends PartObserver {
    HelpView createHelp(Object obj, DispatchingCallback rootConstraint);

    boolean shouldShow();

    void markShown();
}
