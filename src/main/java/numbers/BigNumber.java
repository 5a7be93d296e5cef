package numbers;

import java.math.BigDecimal;
import java.math.MathContext;

import values.UnitMode;

/** An exact decimal number; {@code decimal} and {@code value} are the same BigDecimal under the names callers use. */
public class BigNumber extends Number implements Comparable<BigNumber>, UnitMode {

    public static final BigNumber ZERO = new BigNumber(BigDecimal.ZERO);
    /** Magnitudes at or below this are taken as zero. */
    public static final BigDecimal EPSILON = new BigDecimal("1E-20");
    /** Magnitudes at or above this are an error. */
    public static final BigDecimal LIMIT = new BigDecimal("1E+100");

    public final BigDecimal decimal;
    public final BigDecimal value;

    public BigNumber(BigDecimal value) {
        this.decimal = value;
        this.value = value;
    }

    public BigNumber(String value) {
        this(new BigDecimal(value));
    }

    @Override
    public int compareTo(BigNumber other) {
        return value.compareTo(other.value);
    }

    @Override
    public int compareTo(UnitMode other) {
        return compareTo((BigNumber) other);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BigNumber && ((BigNumber) o).value.compareTo(value) == 0;
    }

    @Override
    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public int intValue() {
        return value.intValue();
    }

    @Override
    public long longValue() {
        return value.longValue();
    }

    @Override
    public float floatValue() {
        return value.floatValue();
    }

    @Override
    public double doubleValue() {
        return value.doubleValue();
    }

    public numeric.Decimal add(BigNumber other) {
        return new numeric.Decimal(value.add(other.value));
    }

    public numeric.Decimal subtract(BigNumber other) {
        return new numeric.Decimal(value.subtract(other.value));
    }

    public numeric.Decimal multiply(BigNumber other) {
        return new numeric.Decimal(value.multiply(other.value));
    }

    /** The quotient, to 34 significant digits; dividing by zero throws ArithmeticException. */
    public numeric.Decimal divide(BigNumber other) {
        return new numeric.Decimal(value.divide(other.value, MathContext.DECIMAL128));
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
