package app.functional;

/**
 * A no-argument entry action; CalculatorObservables takes it as a delegates.Action.
 */
public abstract class Action extends delegates.Action {
}
