package numeric;

import java.math.BigDecimal;

import numbers.BigNumber;

/**
 * An exact decimal number for the calculator's arithmetic (BigNumber's add, subtract, multiply and divide give
 * one); a tax rate is one too.
 */
public class Decimal extends BigNumber {

    public static final Decimal ZERO = new Decimal(BigDecimal.ZERO);
    public static final Decimal EMPTY = ZERO;

    public Decimal(BigDecimal value) {
        super(value);
    }

    public Decimal(String value) {
        super(value);
    }

    public Decimal(double value) {
        this(BigDecimal.valueOf(value));
    }
}
