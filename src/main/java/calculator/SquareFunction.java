/*
 * Returns its argument times itself, e.g. 3 gives 9; resetHistory applies it.
 */
package calculator;

import functions.Function;
import numeric.Decimal;

public final class SquareFunction implements Function {
	 @Override
	    public final Object apply(Object o) {
	        numbers.BigNumber value = (numbers.BigNumber) o;
	        return value.multiply(value);
	    }

}
