package app.session;

/**
 * Tracks the calculator presenter's session; CalculatorPresenter makes one per presenter.
 */
public final class SessionTracker {
}
