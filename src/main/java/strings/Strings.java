package strings;

/** String helpers (see {@link util.Strings}). */
public final class Strings extends util.Strings {

    private Strings() {
    }
}
