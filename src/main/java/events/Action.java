package events;

/**
 * A parameterless callback, run through Invoke. The Action classes of the other packages are the same type
 * under other names; they form one chain (app.functional, delegates, functional ... core) so that each one
 * converts to the next.
 */
public abstract class Action extends core.Action {
}
