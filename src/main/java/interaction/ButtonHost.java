package interaction;

/**
 * Handles the press of a display button: the action handler (handleAction) of the dialog it opens.
 */
public interface ButtonHost extends historypanel.ActionHandler {
}
