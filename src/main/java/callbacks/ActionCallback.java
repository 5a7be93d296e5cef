package callbacks;

/**
 * Carries the action to run when a step (such as a consent form) is done.
 */
public class ActionCallback {
    public final Object action;
    public final int kind;

    public ActionCallback(Object action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    public ActionCallback(Object action) {
        this(action, 0);
    }
}
