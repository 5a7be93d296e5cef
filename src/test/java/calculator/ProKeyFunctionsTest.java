/*
 * Applies each pro-key function to a Decimal built from a string and compares the unwrapped
 * BigDecimal with compareTo, so scale does not matter; invalid inputs are expected to throw
 * ArithmeticException.
 */
package calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import numeric.Decimal;
import org.junit.Test;

/** The pro keys' functions: √, x² and 1/x, with the errors that the display turns into "Error". */
public class ProKeyFunctionsTest {

    /**
     * Function.apply's result is cast to Decimal before its value is read.
     */
    private static BigDecimal apply(functions.Function function, String value) {
        return ((Decimal) function.apply(new Decimal(value))).value;
    }

    @Test
    public void squareRootRefinesToTheExactRoot() {
        assertEquals(0, apply(new SquareRootFunction(), "16").compareTo(new BigDecimal("4")));
        assertEquals(0, apply(new SquareRootFunction(), "0").compareTo(BigDecimal.ZERO));
        // √2 has no finite decimal form, so it is checked to within 1E-18 of its first twenty
        // significant digits.
        BigDecimal error = apply(new SquareRootFunction(), "2").subtract(new BigDecimal("1.4142135623730950488")).abs();
        assertTrue(error.compareTo(new BigDecimal("1E-18")) < 0);
    }

    @Test
    public void squareRootOfANegativeNumberIsAnError() {
        assertThrows(ArithmeticException.class, () -> new SquareRootFunction().apply(new Decimal("-4")));
    }

    @Test
    public void squareAndReciprocal() {
        assertEquals(0, apply(new SquareFunction(), "1.5").compareTo(new BigDecimal("2.25")));
        assertEquals(0, apply(new ReciprocalFunction(), "4").compareTo(new BigDecimal("0.25")));
        assertThrows(ArithmeticException.class, () -> new ReciprocalFunction().apply(new Decimal("0")));
    }
}
