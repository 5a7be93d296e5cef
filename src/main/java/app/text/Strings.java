package app.text;

/**
 * Names of the HistorySelectUsage actions, that is what the user did with a value recalled from
 * history: 1 cleared it, 2 edited it (digits, backspace, functions), 3 calculated with it
 * (operators, equals, memory add and subtract).
 */
public final class Strings {
    private Strings() {
    }

    public static String toName(int action) {
        switch (action) {
            case 1:
                return "Clear";
            case 2:
                return "Edit";
            case 3:
                return "Calculate";
            default:
                return "Unknown";
        }
    }
}
