/*
 * Display form of a decimal: digit text plus exponent digits and exponent sign.
 */
package app.fraction;

public interface DisplayNumber extends DisplayValue {

    String getNumber();

    String getExponent();

    String getExponentSign();
}
