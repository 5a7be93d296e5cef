/*
 * Consumer that ignores its value, so onResume sets no reminder after loading π.
 */
package calculator;

import functions.Consumer;
import numbers.BigNumber;

public final class NoOpAction implements Consumer {
	 @Override
	    public final void accept(Object o) {
	        BigNumber value = (BigNumber) o;
	    }

}
