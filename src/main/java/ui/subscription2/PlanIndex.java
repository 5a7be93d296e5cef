package ui.subscription2;

/** The position of the selected plan among the three of a paywall. */
public enum PlanIndex {
    FIRST,
    SECOND,
    THIRD
}
