package finance;

import java.math.BigDecimal;

/**
 * A tax rate in percent, as the user set it (0 until set).
 */
public final class TaxRate {
    public static final TaxRate DEFAULT = new TaxRate(BigDecimal.ZERO);

    public final BigDecimal value;
    public final BigDecimal rate;

    public TaxRate(BigDecimal value) {
        this.value = value;
        this.rate = value;
    }

    public TaxRate(String value) {
        this(new BigDecimal(value.trim()));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TaxRate && value.compareTo(((TaxRate) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        return value.toPlainString();
    }
}
