package calculator;

import functions.BiFunction;
import numeric.Decimal;

public final class AddOperation implements BiFunction<Decimal, Decimal, Decimal> {
	 @Override
	    public final Object apply(Number a, Number b) {
	        Decimal numA = (Decimal) a;
	        Decimal numB = (Decimal) b;
	        // Returns a minus b; showHistory applies it as memory minus current.
	        return numA.subtract(numB);
	    }
}
