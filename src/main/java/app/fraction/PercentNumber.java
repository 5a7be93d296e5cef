package app.fraction;

import numbers.BigNumber;

/**
 * A representation of a percentage or a value expressed as a percentage of another value.
 */
public final class PercentNumber extends DecimalNumber {
    /**
     * May be null, in which case format writes no "Percent:" part.
     */
    public final RoundableNumber base;

    public PercentNumber(BigNumber bigDecimal, RoundableNumber base) {
        super(bigDecimal);
        this.base = base;
    }

    @Override
    public final DecimalNumber withValue(BigNumber bigDecimal) {
        return new PercentNumber(bigDecimal, this.base);
    }
}
