package numeric;

import java.math.BigDecimal;
import java.math.MathContext;

import numbers.BigNumber;

/** An exact decimal number for the calculator's arithmetic; division keeps 34 significant digits. */
public final class Decimal extends BigNumber {

    public static final Decimal ZERO = new Decimal(BigDecimal.ZERO);

    public Decimal(BigDecimal value) {
        super(value);
    }

    public Decimal(String value) {
        super(value);
    }

    public Decimal(double value) {
        this(BigDecimal.valueOf(value));
    }

    public Decimal add(BigNumber other) {
        return new Decimal(value.add(other.value));
    }

    public Decimal subtract(BigNumber other) {
        return new Decimal(value.subtract(other.value));
    }

    public Decimal multiply(BigNumber other) {
        return new Decimal(value.multiply(other.value));
    }

    /** The quotient; dividing by zero throws ArithmeticException. */
    public Decimal divide(BigNumber other) {
        return new Decimal(value.divide(other.value, MathContext.DECIMAL128));
    }
}
