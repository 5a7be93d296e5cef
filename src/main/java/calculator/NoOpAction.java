package calculator;

import functions.Consumer;
import numeric.Decimal;

/**
 * Does nothing beyond the cast, so onResume shows no reminder.
 */
public final class NoOpAction implements Consumer {
	 @Override
	    public final void accept(Object o) {
	        Decimal value = (Decimal) o;
	    }

}
