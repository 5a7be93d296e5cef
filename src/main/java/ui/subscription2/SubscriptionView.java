package ui.subscription2;

/** A paywall body view that can leave room for the window's top inset. */
public interface SubscriptionView {
    void setTopInset(int topInset);
}
