package ui.subscription2;

/** The billing period of a recurring plan. */
public enum PeriodUnit {
    WEEKLY,
    MONTHLY,
    TRIMONTHLY,
    SEMIANNUALLY,
    ANNUALLY
}
