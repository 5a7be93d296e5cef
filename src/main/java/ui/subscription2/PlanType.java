package ui.subscription2;

/** The three plan positions of a paywall, left (or top) to right. */
public enum PlanType {
    FIRST,
    SECOND,
    THIRD
}
