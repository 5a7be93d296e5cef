package calculator;

import functions.BiFunction;
import numeric.Decimal;

public final class SubtractOperation implements BiFunction<Decimal, Decimal, Decimal> {
	 @Override
	    public final Object apply(Number a, Number b) {
	        Decimal numA = (Decimal) a;
	        Decimal numB = (Decimal) b;
	        // Returns a plus b; showAbout applies it as memory plus current.
	        return numA.add(numB);
	    }
}
