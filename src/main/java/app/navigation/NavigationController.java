package app.navigation;

import app.actions.Action;

/**
 * Runs screen actions of the main activity, such as the step that follows the help overlay.
 */
public interface NavigationController {
    void execute(Action action);
}
