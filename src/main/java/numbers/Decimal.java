package numbers;

import java.math.BigDecimal;

/** A decimal number; ZERO is what a rate is compared with to tell whether it is set. */
public class Decimal extends BigNumber {

    public static final Decimal ZERO = new Decimal(BigDecimal.ZERO);

    public Decimal(BigDecimal value) {
        super(value);
    }
}
