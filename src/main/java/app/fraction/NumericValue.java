/*
 * Contract shared by the number types: error, empty and fraction flags, BigNumber value, sign,
 * copy and normalize.
 */
package app.fraction;

import numbers.BigNumber;

//Number types interface
public interface NumericValue {


    boolean isError();

    NumericValue copy();

    boolean isFraction();

    BigNumber getValue();

    NumericValue normalize();

    boolean isDecimal();

    boolean isEmpty();

    boolean isNegativeZero();

    String getSign();
}
