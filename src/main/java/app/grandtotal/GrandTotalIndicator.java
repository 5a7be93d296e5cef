package app.grandtotal;

/**
 * How the display shows the grand total. Stored by ordinal (see GrandTotalIndicatorStorage), in
 * the order of the settings list: off, without value, with value.
 */
public enum GrandTotalIndicator implements GrandTotalMode {
    OFF,
    WITHOUT_VALUE,
    WITH_VALUE
}
