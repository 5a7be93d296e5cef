/*
 * Square root for onPause: negative input throws ArithmeticException, zero returns zero, and any
 * other value starts from Math.sqrt of its double value.
 */
package calculator;

import functions.Function;
import numeric.Decimal;

public final class SquareRootFunction implements Function {

    @Override
    public final Object apply(Object o) {
        numbers.BigNumber value = (numbers.BigNumber) o;

        if (value.compareTo(Decimal.ZERO) < 0) {
            throw new ArithmeticException("Square Root of negative number");
        } else {
            Decimal result = Decimal.ZERO;

            // Zero is kept apart because the correction divides by twice the estimate.
            if (value.value.compareTo(Decimal.ZERO.value) != 0) {
                // For 2 the estimate s is about 1.41421356237, and the step adds (2 − s²) / (2s)
                // to correct what double precision left out.
                Decimal current = new Decimal(Math.sqrt(value.value.doubleValue()));

                // one Newton step refines the double-precision estimate
                result = current.add(((value).subtract(current.multiply(current)))
                        .divide((current.multiply(new Decimal(2.0)))));
            }

            return result;

        }
    }
}
