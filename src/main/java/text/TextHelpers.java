package text;

/** Names of the thousands separator modes, for analytics. */
public final class TextHelpers {

    private TextHelpers() {
    }

    /** 1 None, 2 Comma, 3 Space, 4 Point, 5 Apostrophe (the order of the settings list). */
    public static String describeSeparator(int mode) {
        switch (mode) {
            case 1:
                return "None";
            case 2:
                return "Comma";
            case 3:
                return "Space";
            case 4:
                return "Point";
            case 5:
                return "Apostrophe";
            default:
                return "Unknown";
        }
    }
}
