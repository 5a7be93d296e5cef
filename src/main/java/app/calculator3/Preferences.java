package app.calculator3;

/**
 * The stored calculator state (see NumberCalculatorPreferences); save writes it back.
 */
public interface Preferences {
    void save();
}
