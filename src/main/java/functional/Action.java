package functional;

/**
 * A parameterless callback (see functions.Action).
 */
public abstract class Action extends functions.Action {
}
