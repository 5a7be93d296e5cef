/*
 * Display form of a fraction: its parts as text and a joined string.
 */
package app.fraction;

public interface DisplayFraction extends DisplayValue {

    String getWhole();

    String getDenominator();

    String getNumerator();

    String toText();
}
