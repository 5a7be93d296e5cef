package text;

/** String concatenation (see {@link util.Strings}). */
public final class StringConcat extends util.Strings {

    private StringConcat() {
    }
}
