package app.grandtotal;

/**
 * The grand-total display mode as CalculatorDisplay reads it; its values are the
 * GrandTotalIndicator constants.
 */
public interface GrandTotalMode {
    GrandTotalMode OFF = GrandTotalIndicator.OFF;
    GrandTotalMode WITHOUT_VALUE = GrandTotalIndicator.WITHOUT_VALUE;
    GrandTotalMode WITH_VALUE = GrandTotalIndicator.WITH_VALUE;
}
