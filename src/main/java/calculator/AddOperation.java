package calculator;

import functions.BiFunction;
import numbers.BigNumber;

public final class AddOperation implements BiFunction<Number, Number, Object> {
	 @Override
	    public final Object apply(Number a, Number b) {
	        BigNumber numA = (BigNumber) a;
	        BigNumber numB = (BigNumber) b;
	        // Returns a minus b; memoryMinus applies it as memory minus current.
	        return numA.subtract(numB);
	    }
}
