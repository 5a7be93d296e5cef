/*
 * Supplies the calculator's preference object.
 */
package app.calculator3;

public interface SettingsProvider {
    NumberCalculatorPreferences getSettings();
}
