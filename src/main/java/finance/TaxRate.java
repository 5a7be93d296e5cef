package finance;

import java.math.BigDecimal;

import numeric.Decimal;

/**
 * A tax rate in percent, as the user set it (0 until set); the calculator takes it as a Decimal.
 */
public final class TaxRate extends Decimal {
    public static final TaxRate DEFAULT = new TaxRate(BigDecimal.ZERO);

    public final BigDecimal rate;

    public TaxRate(BigDecimal value) {
        super(value);
        this.rate = value;
    }

    public TaxRate(String value) {
        this(new BigDecimal(value.trim()));
    }

    @Override
    public String toString() {
        return value.toPlainString();
    }
}
