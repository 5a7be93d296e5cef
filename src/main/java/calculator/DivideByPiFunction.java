/*
 * Supplies the π key's value: it ignores its argument and returns CalculatorViewModel.PI_VALUE.
 */
package calculator;

import functions.Function;
import numeric.Decimal;

public final class DivideByPiFunction implements Function {
	 @Override
	    public final Object apply(Object o) {
	        numbers.BigNumber value = (numbers.BigNumber) o;
	        return CalculatorViewModel.PI_VALUE;
	    }

}
