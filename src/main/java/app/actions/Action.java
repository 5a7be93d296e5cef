package app.actions;

/**
 * A unit of work without arguments, run through Invoke.
 */
public abstract class Action {
    public abstract void Invoke();
}
