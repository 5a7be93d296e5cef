package ui.subscription2;

/** The billing period of a recurring plan as shown on the price buttons, with its length in months. */
public enum Period {
    Week(0),
    Month(1),
    ThreeMonth(3),
    TwelveMonth(12),
    Year(12);

    /** Length in months (0 for a week). */
    public final int count;

    Period(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
