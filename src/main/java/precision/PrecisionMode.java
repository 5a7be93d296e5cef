package precision;

/** The precision shown for the current value; PRECISION_NO shows none. */
public enum PrecisionMode {
    PRECISION_NO
}
