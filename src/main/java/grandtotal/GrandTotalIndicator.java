package grandtotal;

/**
 * How the grand total indicator shows: off, without its value, or with it (ordinals match the setting values 0, 1, 2).
 */
public enum GrandTotalIndicator {
    OFF,
    WITHOUT_VALUE,
    WITH_VALUE
}
