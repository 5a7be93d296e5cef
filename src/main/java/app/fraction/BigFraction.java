/*
 * Exposes a fraction as big-integer whole, numerator and denominator parts plus an integer scale.
 */
package app.fraction;

import java.math.BigInteger;

public interface BigFraction
{
    public BigInteger getWhole();

    public BigInteger getDenominator();

    public BigInteger getNumerator();

    public int getScale();
}
