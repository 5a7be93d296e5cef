package functions;

/**
 * A parameterless callback.
 */
public abstract class Action {
    public abstract void Invoke();
}
