package separator;

/** The decimal separator modes: 1 point, 2 comma. */
public final class PlanIndex {

    private PlanIndex() {
    }

    public static String getName(int mode) {
        return mode == 2 ? "Comma" : "Point";
    }

    public static char getChar(int mode) {
        return mode == 2 ? ',' : '.';
    }
}
