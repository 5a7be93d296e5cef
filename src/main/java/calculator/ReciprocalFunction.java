/*
 * Returns 1 divided by its argument, e.g. 4 gives 0.25; undo applies it through
 * applyUnaryFunction.
 */
package calculator;

import functions.Function;
import numeric.Decimal;

public final class ReciprocalFunction implements Function {
	 @Override
	    public final Object apply(Object o) {
	        numbers.BigNumber value = (numbers.BigNumber) o;
	        return new Decimal(1.0).divide(value);
	    }

}
