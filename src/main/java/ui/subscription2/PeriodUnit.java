package ui.subscription2;

/** The billing period of a recurring plan, with its length in months (0 for a week). */
public enum PeriodUnit {
    WEEKLY(0),
    MONTHLY(1),
    TRIMONTHLY(3),
    SEMIANNUALLY(6),
    ANNUALLY(12);

    public final int count;

    PeriodUnit(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
