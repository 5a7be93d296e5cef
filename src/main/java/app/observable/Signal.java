package app.observable;

/**
 * Marks that a host's view model was reset; ViewModelHost keeps one.
 */
public final class Signal {
}
