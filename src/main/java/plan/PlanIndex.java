package plan;

/** Decimal separator characters by mode (1 point, 2 comma) and a builder helper. */
public final class PlanIndex {

    private PlanIndex() {
    }

    public static char decimalSeparatorChar(int mode) {
        return mode == 2 ? ',' : '.';
    }

    public static char toChar(int mode) {
        return decimalSeparatorChar(mode);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }
}
