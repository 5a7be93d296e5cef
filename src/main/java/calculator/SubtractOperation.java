package calculator;

import functions.BiFunction;
import numbers.BigNumber;

public final class SubtractOperation implements BiFunction<Number, Number, Object> {
	 @Override
	    public final Object apply(Number a, Number b) {
	        BigNumber numA = (BigNumber) a;
	        BigNumber numB = (BigNumber) b;
	        // Returns a plus b; memoryPlus applies it as memory plus current.
	        return numA.add(numB);
	    }
}
