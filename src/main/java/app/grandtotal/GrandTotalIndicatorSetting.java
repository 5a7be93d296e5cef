/*
 * Reads and writes the grand-total indicator option.
 */
package app.grandtotal;

public interface GrandTotalIndicatorSetting {
    void isEnabled();

    void setGrandTotalIndicator(GrandTotalIndicator setting);

    GrandTotalIndicator getGrandTotalIndicator();
}
